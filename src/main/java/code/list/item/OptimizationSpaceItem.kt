/*
 * Represents a spacing row in the optimization list on an OptimizationBottomDummy model.
 */
package code.list.item

import android.content.Context
import code.data.OptimizationBottomDummy
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.AppCacheItemInflater
import code.list.view.optimization.OptimizationItemView

class OptimizationSpaceItem(
    marker: SelectableMarker,
    type: ItemType) : OptimizationItemBase<OptimizationBottomDummy>(marker, type) {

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
     * The holder is an OptimizationItemView created with null attributes and default style 0,
     * whose binding is inflated from the AppCacheItemInflater object before it is returned.
     */
    override fun createHolder(context: Context): BindingHolder {
        val v = OptimizationItemView(context, null, 0)
        v.inflateBinding(AppCacheItemInflater, null)
        return v
    }
}
