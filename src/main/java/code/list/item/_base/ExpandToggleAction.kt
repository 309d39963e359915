/*
 * Invoked from an expandable row's toggle listener, it edits the adapter's item list in place and
 * sends matching range notifications.
 */
package code.list.item._base

import code.list.adapter._base.ExpandableItemsAdapter
import code.list.adapter._base.ExpandableItemsAdapter.ExpandableItem
import code.list.holder.BindingViewHolder

// Collapses an expanded item or inserts the children of a collapsed one
class ExpandToggleAction(
    val holder: BindingViewHolder<*>,
    val item: BaseListItem<*, *>,
    val adapter: ExpandableItemsAdapter<*, *>
) : () -> Unit {

    override fun invoke() {
        val pos = holder.bindingAdapterPosition
        // A negative position means the holder is no longer bound to an adapter row, so nothing is
        // toggled.
        if (pos < 0) return
        val wasExpanded = (item as ExpandableItem<*, *>).isExpandable()
        if (wasExpanded) {
            val size = adapter.collapseAt(pos)
            if (size > 0) {
                adapter.notifyItemRangeRemoved(pos + 1, size)
                adapter.notifyItemChanged(pos, adapter.items[pos])
            }
        } else {
            // The item at pos is re-read from the adapter. Its children go right after it; for
            // example, two children of row 3 land at rows 4 and 5.
            val item = adapter.items[pos] as ExpandableItem<*, *>
            if (!item.isExpandable()) {
                val list = item.getChildren()
                if (list != null) {
                    // addAll returns false for an empty child list, which leaves the item
                    // collapsed and sends no notification.
                    if ((adapter.items as MutableList<Any?>).addAll(pos + 1, list)) {
                        item.setExpanded(true)
                        adapter.notifyItemRangeInserted(pos + 1, list.size)
                        adapter.notifyItemChanged(pos, item)
                    }
                }
            }
        }
    }
}
