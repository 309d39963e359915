/*
 * Base class for list rows that carry a model. Subclasses supply the view through createHolder.
 * This class wraps that view's binding in a BindingViewHolder and passes on the adapter's
 * listener. On bind, it pushes the model into the view. Expandable items also get their expanded
 * flag, their nesting level and an ExpandToggleAction wired to the holder.
 */
package code.list.item._base

import android.content.Context
import android.view.ViewGroup
import code.list.adapter._base.BaseItemsAdapter
import code.list.adapter._base.ExpandableItemsAdapter
import code.list.adapter._base.ExpandableItemsAdapter.ExpandableItem
import code.list.adapter._base.ListAdapterBase
import code.list.holder.BindingHolder
import code.list.holder.BindingViewHolder
import code.list.holder.ExpandableHolder
import code.list.holder.ModelHolder
import code.utils.interfaces.Supplier

abstract class BaseListItem<T, V>(@JvmField var model: T) :
    ItemTypeFactory<BindingViewHolder<V>>, Supplier<T> {
    fun getModel(): T = model

    final override fun get(): T {
        return model
    }

    final override fun createViewHolder(
        view: ViewGroup,
        adapter: BaseItemsAdapter<*, *>
    ): BindingViewHolder<V> {
        val context = view.context
        val vb = createHolder(context)
        val holder = BindingViewHolder<V>(vb.binding)
        // Only adapters that provide a listener pass one on; otherwise the holder's listener is
        // left untouched.
        if (adapter is ListAdapterBase.ListenerProvider) {
            holder.listener = adapter.listener
        }
        return holder
    }

    override fun bindViewHolder(adapter: BaseItemsAdapter<*, *>, holder: BindingViewHolder<V>, position: Int) {
        val isExpandableItem = this is ExpandableItem<*, *>
        holder.view.let { view ->
            if (isExpandableItem) {
                (view as? ExpandableHolder)?.let {
                    // The holder's expanded flag mirrors isExpandable(), the same call
                    // ExpandToggleAction reads to choose between collapsing and expanding.
                    it.expanded = (this as ExpandableItem<*, *>).isExpandable()
                    it.level = getLevel(this as ExpandableItem<*, *>)
                    (adapter as? ExpandableItemsAdapter<*, *>)
                        ?.let { op ->
                            it.onChangeExpandedClickListener =
                                ExpandToggleAction(
                                    holder,
                                    this,
                                    op
                                )
                        }
                }
            }
            // This runs for every item, expandable or not, after the expand wiring.
            if (view is ModelHolder<*>) (view as ModelHolder<in T>).model = model
        }
    }

    abstract fun createHolder(context: Context): BindingHolder

    companion object {
        // Nesting depth of an item: 0 for a root item
        @JvmStatic
        fun getLevel(item: ExpandableItem<*, *>): Int {
            // The method recurses up through the parents: a grandchild of a root item gets (0 + 1)
            // + 1 = 2.
            return item.getParent()?.let { getLevel(it) + 1 } ?: 0
        }
    }
}
