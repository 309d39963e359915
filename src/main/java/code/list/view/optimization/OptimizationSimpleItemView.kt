/*
 * Binds an optimization entry into a list row and loads its icon in a coroutine. initContent fills
 * the title, package subtitle, size and end controls from the model's process info, then starts
 * the icon load, and onAttachedToWindow restarts it. Both paths go through loadIcon, which keeps
 * at most one icon job in loadJob by cancelling the previous one. The more button's click runs an
 * OptimizationItemAction of the default kind, which passes this row and its model to
 * ModelBoundView.notifyListener.
 */
package code.list.view.optimization

import android.content.Context
import android.util.AttributeSet
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationItem
import code.databinding.OptimizationItemBinding
import code.list.holder.BindingHolder
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setMarginsOptional
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setTextSizeDimen
import code.utils.extensions.setVisible
import code.utils.tools.FileTools
import com.google.android.gms.common.wrappers.a
import antivirus.virus.cleaner.clean.vpn.booster.R
import androidx.datastore.preferences.protobuf.m0
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class OptimizationSimpleItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ModelBoundView<ISelectableOptimizationItemModel, OptimizationItemBinding>(
    context,
    attributeSet,
    defStyle
), ListenerAware<ISelectableOptimizationItemModel>, BindingHolder {

    companion object {
        const val DEFAULT_KIND = 0

        /**
         * Only the first path is used, and an empty path list gives null; for example, paths
         * ["/x/a.apk", "/y"] give File("/x/a.apk").
         */
        fun getItemFile(model: OptimizationItem): File? =
            if (model.processInfo.pathList.isEmpty()) null
            else File(model.processInfo.pathList[0])
    }

    private var loadJob: Job? = null

    override var listener: ListenerAware.OnItemActionListener? = null

    override fun initContent() {
        // Models that are not an OptimizationItem leave the row unchanged.
        val model = model as? OptimizationItem ?: return
        val processInfo = model.processInfo
        val file = getItemFile(model)
        val layout = layout
        layout.iconView.setVisible()
        layout.iconView.setMarginsOptional(
            start = FileSizeHelper.getDimenPx(R.dimen.large_margin)
        )
        loadIcon(model, file)
        layout.titleView.text = processInfo.getDisplayName()
        layout.titleView.setTextSizeDimen(R.dimen.clear_item_text_title_simple)
        val packageName = model.processInfo.appPackage
        // A blank package name, whether empty or only whitespace, hides the subtitle and lets the
        // title use two lines instead of one.
        val hasPackage = !packageName.isBlank()
        if (hasPackage) {
            layout.titleView.maxLines = 1
            layout.subTitleView.text = packageName
            layout.subTitleView.setVisible()
        } else {
            layout.subTitleView.setGone()
            layout.titleView.maxLines = 2
        }
        layout.sizeView.text = FileSizeHelper.formatFileSize2(
            context,
            processInfo.size
        )
        // The checkbox and expand button are hidden for every item. Only the more button and the
        // alternate end padding vary, and exactly one of the two is shown.
        layout.selectedCheckbox.setGone()
        val hasMenu = model.hasMenu
        layout.expandButton.setGone()
        if (hasMenu) {
            layout.moreButton.setVisible()
            layout.altEndPadding.setGone()
            layout.moreButton.setOnSingleClickListener(
                OptimizationItemAction(
                    view = this,
                    type = DEFAULT_KIND,
                    model = model
                )
            )
        } else {
            layout.moreButton.setGone()
            layout.altEndPadding.setVisible()
        }
    }

    fun loadIcon(model: OptimizationItem, file: File?) {
        // Cancelling first keeps an earlier load from writing its icon over this one. When a.l
        // returns null, no job starts and loadJob is cleared.
        loadJob?.cancel()
        val lifecycleOwner = a.l(this)
        loadJob = if (lifecycleOwner == null) null
        else m0.p(lifecycleOwner).launch {
            val layout = layout
            val processInfo = model.processInfo
            // Without a file the icon stays fully opaque. The alpha is posted so it is applied on
            // the view's UI thread.
            val alpha = file?.let { FileTools.getTransparent(it.path) } ?: 1.0f
            layout.iconView.post { layout.iconView.alpha = alpha }
            layout.iconView.fileItem = processInfo.getFileIconItem(file)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val model = model as? OptimizationItem ?: return
        loadIcon(model, getItemFile(model))
    }

}
