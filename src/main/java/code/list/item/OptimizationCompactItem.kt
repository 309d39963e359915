/*
 * Represents a single optimization entry with no children, shown in an OptimizationItemView2 row,
 * and exposes its model as the selectable model. Content equality uses isSameOptimizationItem on
 * the two models, while item identity is left to isSameModel from the base class.
 */
package code.list.item

import android.content.Context
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationItem
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.OptimizationItemView2

class OptimizationCompactItem(
    marker: SelectableMarker,
    type: ItemType) : OptimizationItemBase<OptimizationItem>(marker, type),
    SelectableOptimizationItem {

    /**
     * Returns null rather than an empty list, so callers of getChildren must handle null.
     */
    override fun getChildren(): List<SelectableOptimizationItem>? {
        return null
    }

    override fun getSelectableModel(): ISelectableOptimizationItemModel {
        return model
    }

    /**
     * Content counts as the same when trash type, app package, uid and path list all match; other
     * model fields are not compared.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationCompactItem -> false
            else -> model.isSameOptimizationItem(other.model)
        }
    }

    override fun isSameItem(other: Any): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationCompactItem -> false
            else -> isSameModel(other)
        }
    }

    /**
     * OptimizationItemView2 is built from the context alone, with no separate inflateBinding call.
     */
    override fun createHolder(context: Context): BindingHolder {
        return OptimizationItemView2(context)
    }
}
