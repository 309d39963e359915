/*
 * Represents a line row in the optimization list on an OptimizationBottomDummy model, drawn by an
 * OptimizationBottomDummyView inflated with EmptyDummyInflater.
 */
package code.list.item

import android.content.Context
import code.data.OptimizationBottomDummy
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.EmptyDummyInflater
import code.list.view.optimization.OptimizationBottomDummyView

class OptimizationLineItem(
    marker: SelectableMarker,
    type: ItemType) : OptimizationItemBase<OptimizationBottomDummy>(marker, type) {

    /**
     * Neither check reads the model, so any two line items count as the same item with the same
     * content.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationLineItem -> false
            else -> true
        }
    }

    override fun isSameItem(other: Any): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationLineItem -> false
            else -> true
        }
    }

    /**
     * The view is created with null attributes and default style 0 and inflated before it is
     * returned as the holder.
     */
    override fun createHolder(context: Context): BindingHolder {
        val view = OptimizationBottomDummyView(context, null, 0)
        view.inflateBinding(EmptyDummyInflater, null)
        return view
    }

}
