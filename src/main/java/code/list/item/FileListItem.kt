/*
 * Wraps a file entry as a list row. It uses the file-item layout id as its view type and builds a
 * FileItemView with its binding inflated. Diff checks are decided by the model's file path and app
 * package. When a ListItemsAdapter binds it, the row's layout follows the adapter's sticky setting
 * after the base binding has run.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.adapter._base.BaseItemsAdapter
import code.list.adapter._base.ListItemsAdapter
import code.list.holder.BindingHolder
import code.list.holder.BindingViewHolder
import code.list.item._base.DiffItem
import code.list.view.files.FileItemBindingInflater
import code.list.view.files.FileItemView

class FileListItem(model: Any) : GenericListItem<Any>(model) {
    override fun getViewType(): Int {
        return R.layout.view_file_item
    }

    override fun isContentSame(otherItem: DiffItem): Boolean {
        if (equals(otherItem)) return true
        if (otherItem !is FileListItem) return false
        // Content counts as unchanged when both files share realPath and appPackage, even if their
        // other fields differ.
        val fileItem = (model as ListItemBuilder).file
        val otherFileItem = (otherItem.model as ListItemBuilder).file
        return fileItem.realPath == otherFileItem.realPath && fileItem.appPackage == otherFileItem.appPackage
    }

    override fun isSameItem(other: Any): Boolean {
        if (equals(other)) return true
        if (other !is FileListItem) return false
        return model == other.model
    }

    override fun bindViewHolder(adapter: BaseItemsAdapter<*, *>, holder: BindingViewHolder<InfoListItem>, position: Int) {
        // The base call pushes the model into the view; the sticky layout is applied on top only
        // when the adapter is a ListItemsAdapter.
        super.bindViewHolder(adapter, holder, position)
        if (adapter is ListItemsAdapter && holder.view is FileItemView) {
            (holder.view as FileItemView).setLayout(adapter.sticky)
        }
    }

    override fun createHolder(context: Context): BindingHolder {
        return FileItemView(context, null, 0)
            .apply { inflateBinding(FileItemBindingInflater.INFLATER, null) }
    }

}
