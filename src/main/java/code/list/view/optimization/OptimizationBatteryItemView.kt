/*
 * Renders one battery optimization row from an OptimizationItem: its icon, display name, package,
 * total work time, selection checkbox and an optional more-options button. initContent binds the
 * row and starts loadAndSetIcon, which runs in a coroutine whose job replaces any earlier one; the
 * load also runs again on each attach to a window. Selection and row clicks are handled by the
 * ignored-apps listeners, and the more button reports to the ListenerAware listener. The expanded
 * fields and level come from ExpandableHolder and are set from outside.
 */
package code.list.view.optimization

import android.content.Context
import android.util.AttributeSet
import androidx.datastore.preferences.protobuf.m0
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationGroupItem
import code.data.OptimizationItem
import code.data.TrashType
import code.databinding.ViewOptimizationBatteryItemBinding
import code.list.holder.BindingHolder
import code.list.holder.ExpandableHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.utils.ListenerAware.OnItemActionListener
import code.list.view._base.ModelBoundView
import code.list.view.ignored_apps.IgnoredAppCheckedChangeListener
import code.list.view.ignored_apps.IgnoredAppClickListener
import code.utils.extensions.setGone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.tools.DateTools
import code.utils.tools.FileTools
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OptimizationBatteryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ModelBoundView<ISelectableOptimizationItemModel, ViewOptimizationBatteryItemBinding>(
    context,
    attrs,
    defStyle,
), ExpandableHolder, BindingHolder,
    ListenerAware<ISelectableOptimizationItemModel>
{
    companion object {

        /**
         * Uses only the first entry of pathList: ["/a", "/b"] gives File("/a"), and an empty list
         * gives null.
         */
        fun fileOf(item: OptimizationItem): File? {
            val processInfo = item.processInfo
            return if (processInfo.pathList.isEmpty()) null else File(processInfo.pathList[0])
        }
    }

    override var listener: OnItemActionListener? = null
    /**
     * Nesting depth set by the owner; level 1 together with an APP_DATA group hides the icon.
     */
    override var level: Int = 0

    private var iconJob: Job? = null

    override var model: ISelectableOptimizationItemModel?
        get() = super.model
        set(model) {
            super.model = model
        }

    override fun initContent() {
        // The cast throws ClassCastException for any model that is not an OptimizationItem.
        model?.let { iModel ->
            iModel as OptimizationItem
            val processInfo = iModel.processInfo
            val file = fileOf(iModel)
            // The listener is installed before isChecked is set, so that assignment fires it
            // whenever a reused checkbox held a different state.
            layout.selectedCheckbox.setOnCheckedChangeListener(IgnoredAppCheckedChangeListener(iModel, this, 1))
            layout.selectedCheckbox.isChecked = iModel.selected
            setOnClickListener(IgnoredAppClickListener(1, this))

            // The icon is hidden only when every condition holds; in all other cases it is shown
            // and loaded again.
            if (level == 1 && model is OptimizationGroupItem && (model as OptimizationGroupItem).trashType == TrashType.Type.APP_DATA) {
                layout.iconView.setGone()
            } else {
                layout.iconView.setVisible()
                loadAndSetIcon(iModel, file)
            }

            layout.titleView.text = processInfo.getDisplayName()
            layout.subTitleView.text = iModel.processInfo.appPackage

            // A negative totalAppWorkTime, or a duration that formats to blank text, yields null,
            // which hides the whole time group.
            val timeFormat = if (iModel.processInfo.totalAppWorkTime >= 0) DateTools.formatDuration(iModel.processInfo.totalAppWorkTime)
                .takeIf { it.isNotBlank() }
            else null

            if (timeFormat != null) {
                layout.timeView.text = timeFormat
                layout.timeViewGroup.setVisible()
            } else {
                layout.timeViewGroup.setGone()
            }

            // Exactly one of moreButton and altEndPadding is visible, which keeps the end spacing
            // of the row consistent.
            if (iModel.hasMenu) {
                layout.moreButton.setVisible()
                layout.altEndPadding.setGone()

                layout.moreButton.setOnSingleClickListener {
                    notifyListener(ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS, iModel)
                }
            } else {
                layout.moreButton.setGone()
                layout.altEndPadding.setVisible()
            }
        }
    }

    fun loadAndSetIcon(
        iModel: ISelectableOptimizationItemModel,
        file: File?,
    ) {
        // Cancelling the earlier job stops it from writing into this view after a rebind; if a.l
        // returns null, iconJob becomes null and the icon is left unchanged.
        iconJob?.cancel()
        iconJob = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
            m0.p(owner).launch {
                val view = layout.iconView
                val processInfo = (iModel as OptimizationItem).processInfo
                val isTransparent = iModel is OptimizationItem

                // Alpha falls back to 1f when there is no file; otherwise FileTools supplies it
                // from the path.
                val trashAlpha = file?.let { f ->
                    if (isTransparent) {
                        FileTools.instance.getTransparent(f.path)
                    } else 1f
                } ?: 1f
                // The alpha is posted to the view's message queue rather than set directly from
                // the coroutine.
                view.post {
                    view.alpha = trashAlpha
                }
                // file may be null here, and the icon item is then built without a file.
                view.fileItem = processInfo.getFileIconItem(file)
            }
        }
    }

    /**
     * Only stored here; nothing in this view reads it.
     */
    override var expanded: Boolean = false

    override var onChangeExpandedClickListener: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The icon is reloaded on every attach because a job cancelled earlier does not restart by
        // itself.
        model?.let { iModel ->
            loadAndSetIcon(iModel, fileOf(iModel as OptimizationItem))
        }
    }
}
