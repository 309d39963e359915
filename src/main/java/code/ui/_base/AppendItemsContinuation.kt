/*
 * A suspend wrapper that hands the items and the diff-callback factory straight to the adapter's
 * updateItemsWithDiff and adds no logic of its own.
 */
package code.ui._base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import code.list.adapter._base.BaseItemsAdapter
import code.list.item._base.ItemTypeFactory

internal suspend fun <VH : RecyclerView.ViewHolder, T : ItemTypeFactory<VH>> appendItemsContinuation(
    adapter: BaseItemsAdapter<VH, T>,
    items: List<T>,
    diffCallbackProvider: (List<T>, List<T>) -> DiffUtil.Callback,
) {
    adapter.updateItemsWithDiff(
        items = items,
        diffCallback = diffCallbackProvider,
    )
}
