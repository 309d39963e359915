/*
 * Renders one selectable optimization entry, either a single OptimizationItem or an
 * OptimizationGroupItem, as a list row. initContent reads the bound model and the nesting level to
 * set the checkbox, icon, title style, subtitle, size text and trailing control, which is a
 * more-options button for items and an animated expand arrow for groups. Checkbox changes, row
 * clicks and menu clicks reach the listener as list actions. Icons load in a coroutine that is
 * cancelled and restarted on each bind and again on attach.
 */
package code.list.view.optimization

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.datastore.preferences.protobuf.m0
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationGroupItem
import code.data.OptimizationItem
import code.data.TrashType
import code.databinding.OptimizationItemBinding
import code.list.holder.BindingHolder
import code.list.holder.ExpandableHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view.ActionClickListener
import code.list.view._base.ModelBoundView
import code.list.view.notifications_blocker.NotificationsBlockerClickListener
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setTextSizeDimen
import code.utils.extensions.setVisible
import code.utils.storage.extensions.getParentDirectory
import code.utils.tools.StorageTools
import code.utils.tools.DateTools
import code.utils.tools.FileTools
import antivirus.virus.cleaner.clean.vpn.booster.R
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OptimizationItemView2(context: Context) :
    ModelBoundView<ISelectableOptimizationItemModel, OptimizationItemBinding>(context, null, 0), ListenerAware<ISelectableOptimizationItemModel>, BindingHolder, ExpandableHolder {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Groups have no processInfo of their own, so theirs is built with createMainInfo; the
         * when needs no else, so these are the only two model types.
         */
        fun resolveProcessInfo(model: ISelectableOptimizationItemModel) = when(model) {
            is OptimizationItem -> model.processInfo
            is OptimizationGroupItem -> model.createMainInfo()
        }

        /**
         * Uses the first path of the model's info, or null when the path list is empty; both the
         * subtitle and the icon use this file.
         */
        fun getFileForModel(model: ISelectableOptimizationItemModel) = resolveProcessInfo(model).pathList.let { list ->
            if(list.isEmpty()) {
                null
            } else {
                File(list[0])
            }
        }
    }

    override var listener: ListenerAware.OnItemActionListener? = null
    override var onChangeExpandedClickListener: (() -> Unit)? = null
    override var expanded = false
    override var level = DEFAULT_VALUE
    private val robotoRegularTypeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    private val robotoMediumTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
    /**
     * Tracks which state the arrow currently shows, while expanded is the wanted one, so
     * setupExpandable knows whether to animate.
     */
    private var lastExpanded = false
    /**
     * Cancelled before each new load so an older job cannot set the icon after a newer bind.
     */
    private var iconJob: Job? = null

    /**
     * Configures a group row: only the expand button shows, and its click goes to
     * ActionClickListener with kind 1 and this view.
     */
    private val setupExpandable = fun OptimizationItemBinding.() {
        expandButton.setVisible()
        moreButton.setGone()
        altEndPadding.setGone()

        expandButton.setOnClickListener(ActionClickListener(1, this@OptimizationItemView2))

        // set the current icon rotation
        val currentRotation = if (lastExpanded) 180f else 0f
        expandButton.rotation = currentRotation

        // start the animation if the states don't match
        if (lastExpanded != expanded) {
            // Updating lastExpanded first lets the next bind draw the arrow at its final angle
            // without animating again. Example: false to true starts at 0 and animates to 180;
            // back to false starts at 180 and animates to 0.
            lastExpanded = expanded
            layout.expandButton.animate()
                .setDuration(400L)
                .rotation(180f - currentRotation)
                .start()
        }
    }

    init {
        // Inflation happens once in the constructor, so layout exists before any model is bound.
        inflateLayout(OptimizationItemInflater.instance, null)
    }

    override var model: ISelectableOptimizationItemModel?
        get() = super.model
        set(value) {
            // a newly bound model starts from the current expanded state
            if (value != model)
                // Rebinding the same model keeps lastExpanded, so a changed expanded flag still
                // animates.
                lastExpanded = expanded
            super.model = value
        }

    override fun initContent() {
        model?.let { model ->
            // read all the model data
            val processInfo = resolveProcessInfo(model)
            val file = getFileForModel(model)

            // read the layout fields
            val layout = this.layout
            // The listener is attached before isChecked is assigned; since the assigned value
            // equals model.selected, ItemCheckedChangeListener sends nothing for this bind.
            layout.selectedCheckbox.setOnCheckedChangeListener(ItemCheckedChangeListener(model, this))
            layout.selectedCheckbox.isChecked = model.selected
            setOnClickListener(NotificationsBlockerClickListener(1, this))

            // Do not show icon
            // for app data groups on the 1st level
            val noIcon = level == 1 &&
                    model is OptimizationGroupItem &&
                    model.trashType == TrashType.Type.APP_DATA
            if(noIcon) {
                layout.iconView.setGone()
            } else {
                layout.iconView.setVisible()
                loadAndSetIcon(model, file)
            }

            val title = processInfo.getDisplayName()
            layout.titleView.text = title

            // Only level 0 groups get the larger medium-weight title; nested groups and all items
            // use the regular style.
            if(model is OptimizationGroupItem && level == 0) {
                layout.titleView.setTextSizeDimen(R.dimen.clear_item_text_title_group)
                layout.titleView.typeface = robotoMediumTypeface
            } else {
                layout.titleView.setTextSizeDimen(R.dimen.clear_item_text_title_simple)
                layout.titleView.typeface = robotoRegularTypeface
            }

            val subTitle = when (model) {
                is OptimizationItem -> {
                    // Item subtitles are chosen by the trashType ordinal: some ordinals show
                    // nothing, one the last-used date, some the package name, one the total work
                    // time, and any other the file's folder.
                    when(model.trashType.ordinal) {
                        6, 10, 11 -> null
                        13 -> {
                            val p = model.processInfo.lastTimeUsed

                            // -1 gives no subtitle; values at or below the fixed cutoff show the
                            // never string, later ones a date from the MMM dd yyyy skeleton.
                            if(p != -1L) {
                                if(p <= 1222117200000) {
                                    FileSizeHelper.getString2(R.string.never)
                                } else {
                                    DateTools.formatDateWithSkeleton(p, "MMM dd yyyy")
                                }
                            } else {
                                null
                            }
                        }
                        0, 3, 4 -> model.processInfo.appPackage
                        5 -> {
                            // A negative work time or a blank formatted duration leaves no
                            // subtitle.
                            model.processInfo.totalAppWorkTime.takeIf { it >= 0L }?.let { totalAppWorkTime ->
                                DateTools.formatDuration(totalAppWorkTime).takeIf { it.isNotBlank() }
                            }
                        }
                        else -> {
                            if(file != null) {
                                // Removes every case-sensitive occurrence of the internal storage
                                // path from the parent directory text and appends a slash.
                                file.path.getParentDirectory().
                                    replace(newValue = "", oldValue = StorageTools.getInternalStoragePathM(), ignoreCase = false) + "/"
                            } else {
                                null
                            }
                        }
                    }
                }
                is OptimizationGroupItem -> {
                    // Groups show how many children are selected out of the total.
                    resources.getString(R.string.n_of_m,
                        model.childrenSelected, model.childrenTotal)
                }
            }

            val subTitleView = layout.subTitleView
            if (subTitle != null) {
                // With a subtitle the title gets one line, or two for nested groups; without one
                // it may use two lines.
                layout.titleView.maxLines = if(model is OptimizationGroupItem && level != 0) 2 else 1
                subTitleView.text = subTitle
                subTitleView.setVisible()
            }
            else {
                subTitleView.setGone()
                layout.titleView.maxLines = 2
            }

            val size = when(model) {
                is OptimizationItem -> model.processInfo.size
                is OptimizationGroupItem -> model.totalSize
            }

            val sizeView = layout.sizeView
            // Size 0 hides the view, -1 shows the calculating text in its own text size, and other
            // values are formatted, with groups showing selected size of total.
            if (size != 0L) {
                sizeView.setVisible()

                // The if yields the text-size dimension, while each branch sets the text itself.
                val s2 = if (size == -1L) {
                    FileSizeHelper.getString2(R.string.calculating).apply {
                        sizeView.text = this
                    }
                    R.dimen.clear_item_text_size_calculating
                } else {
                    val s = when(model) {
                        is OptimizationItem -> FileSizeHelper.formatFileSize2(context, size)
                        is OptimizationGroupItem -> {
                            val selectedSizeFormatted = FileSizeHelper.formatFileSize2(context, model.sizeSelected)
                            val sizeFormatted = FileSizeHelper.formatFileSize2(context, size)
                            resources.getString(R.string.size_of_total, selectedSizeFormatted, sizeFormatted)
                        }
                    }
                    sizeView.text = s
                    R.dimen.clear_item_text_size
                }
                sizeView.setTextSizeDimen(s2)
            }
            else {
                sizeView.setGone()
            }

            when(model) {
                is OptimizationItem -> {
                    // more button
                    val hasMenu = model.hasMenu
                    // Items never expand; the more button and altEndPadding take turns filling the
                    // end of the row.
                    layout.expandButton.setGone()

                    val altEndPadding = layout.altEndPadding
                    val moreButton = layout.moreButton
                    if(hasMenu) {
                        moreButton.setVisible()
                        altEndPadding.setGone()

                        moreButton.setOnSingleClickListener {
                            notifyListener(ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS, model)
                        }
                    } else {
                        moreButton.setGone()
                        altEndPadding.setVisible()
                    }

                }
                is OptimizationGroupItem -> {
                    setupExpandable.invoke(layout)
                }
            }

            val subTitleIconView = layout.subTitleIconView
            if(model is OptimizationItem) {
                // Only BATTERY_OPTIMIZE items show the subtitle icon; groups and all other types
                // hide it.
                when(model.trashType) {
                    TrashType.Type.BATTERY_OPTIMIZE -> {
                        subTitleIconView.setVisible()
                    }
                    else -> {
                        subTitleIconView.setGone()
                    }
                }
            } else {
                subTitleIconView.setGone()
            }
        }
    }

    /**
     * Load icon from ProcessInfo and set it to the iconView
     */
    fun loadAndSetIcon(model: ISelectableOptimizationItemModel, file: File?) {

        iconJob?.cancel()
        // When that lookup yields null, no job starts and iconJob becomes null.
        iconJob = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
            m0.p(owner).launch {

                val iconView = layout.iconView
                val processInfo = resolveProcessInfo(model)

                // icon transparency depends on the item type
                val alpha = when(model) {
                    is OptimizationGroupItem -> {
                        1f
                    }
                    is OptimizationItem -> {

                        when(model.trashType) {
                            TrashType.Type.TRASH_BIN -> {
                                1f
                            }
                            else -> {
                                // Other item types take alpha from FileTools.getTransparent on the
                                // file path, or full opacity when there is no file.
                                file?.let { FileTools.getTransparent(it.path) } ?: 1f
                            }
                        }
                    }
                }

                // Posting applies the alpha on the UI thread.
                iconView.post {
                    iconView.alpha = alpha
                }
                iconView.fileItem = processInfo.getFileIconItem(file)
            }
        }
    }

    /**
     * Restarts the icon load on every attach, cancelling any job still pending from binding.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        model?.let { model ->
            loadAndSetIcon(model, getFileForModel(model))
        }
    }
}
