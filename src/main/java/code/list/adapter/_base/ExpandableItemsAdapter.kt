/*
 * Shows a tree of items as a flat list: before any replacement or diff update, parents are linked
 * through assignParents and the tree is flattened depth-first, with children following their
 * parent. collapseAt removes a row's descendants from that flat list and marks the row collapsed,
 * returning how many rows went.
 */
package code.list.adapter._base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import code.list.adapter._base.ListAdapterBase.ItemClickListener
import code.list.adapter._base.ListAdapterBase.ListenerProvider
import code.list.item._base.ItemTypeFactory

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ExpandableItemsAdapter<VH : RecyclerView.ViewHolder, T : ExpandableItemsAdapter.ExpandableItem<VH, T>>(
    list: ArrayList<T>,
    private val listener: ItemClickListener
) : BaseItemsAdapter<VH, T>(list), ListenerProvider {
    override fun getListener(): ItemClickListener = listener

    override fun replaceItems(items: List<T>) {
        // Parent links are set on the whole tree, top level getting null, before flattening.
        items.assignParents(null)
        super.replaceItems(flatten(items))
    }

    override suspend fun updateItemsWithDiff(items: List<T>, diffCalculator: (List<T>, List<T>) -> DiffUtil.Callback) {
        items.assignParents(null)
        super.updateItemsWithDiff(flatten(items), diffCalculator)
    }

    /**
     * Makes no notify call itself. Example: parent at 3 with expanded child a (one child c) and
     * leaf b: c is removed from 5, then a from 4 (acc 2), then b from 4 (acc 3); 3 is returned.
     */
    fun collapseAt(position: Int): Int {
        val parent = items[position]
        return if (parent.isExpandable()) {
            // A child's own subtree is removed first, so the child itself stays at childPosition
            val childPosition = position + 1
            parent.getChildren()?.let { children ->
                val size = children.fold(0) { acc, _ ->
                    collapseAt(childPosition).let {
                        items.removeAt(childPosition)
                        acc + it + 1
                    }
                }
                parent.setExpanded(false)
                size
            } ?: 0
        } else {
            0
        }
    }

    interface ExpandableItem<VH : RecyclerView.ViewHolder, Item : ExpandableItem<VH, Item>> :
        ItemTypeFactory<VH> {

        fun getChildren(): List<Item>?
        fun isExpandable(): Boolean
        fun getParent(): Item?
        fun setParent(parent: Item?)
        fun setExpanded(expanded: Boolean)
    }

    companion object {
        /**
         * Pre-order walk; children of items that are not expandable are left out of the result.
         */
        fun <VH : RecyclerView.ViewHolder, T : ExpandableItem<VH, T>> flatten(list: List<T>): ArrayList<T> =
            list.fold(arrayListOf<T>()) { array, item ->
                array.add(item)
                if (item.isExpandable()) {
                    item.getChildren()?.let { children -> array.addAll(flatten(children)) }
                }
                array
            }

        /**
         * Returns each element plus counted descendants; children of non-expandable items still
         * get their parent set but are not counted.
         */
        fun <VH : RecyclerView.ViewHolder, T : ExpandableItem<VH, T>> List<T>.assignParents(parent: T?): Int =
            fold(0) { sum, element ->
                var sumVar = sum

                element.setParent(parent)
                sumVar++

                element.getChildren()
                    ?.takeIf { children -> children.isNotEmpty() }
                    ?.let { children ->
                        val childCount = children.assignParents(element)
                        if (element.isExpandable()) {
                            sumVar += childCount
                        }
                    }
                sumVar
            }
    }
}
