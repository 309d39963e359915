package code.ui._base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import code.list.adapter._base.BaseItemsAdapter
import code.list.item._base.ItemTypeFactory

/**
 * Replaces the adapter's items with items, applying a diff whose callback is built by
 * diffCallbackProvider.
 */
internal suspend fun appendItemsContinuation(
    adapter: BaseItemsAdapter<RecyclerView.ViewHolder, ItemTypeFactory<Any>>,
    items: List<ItemTypeFactory<Any>>,
    diffCallbackProvider: (List<ItemTypeFactory<Any>>, List<ItemTypeFactory<Any>>) -> DiffUtil.Callback,
) {
    adapter.updateItemsWithDiff(
        newItems = items,
        diffCallback = diffCallbackProvider,
    )
}
