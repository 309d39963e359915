/*
 * Represents a header row in the optimization list built on an OptimizationHeader model and drawn
 * by an OptimizationHeaderView.
 */
package code.list.item

import android.content.Context
import code.data.OptimizationHeader
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.OptimizationHeaderInflater
import code.list.view.optimization.OptimizationHeaderView

class OptimizationHeaderItem(
    modelMarker: SelectableMarker,
    type: ItemType) : OptimizationItemBase<OptimizationHeader>(modelMarker, type) {

    override fun isContentSame(other: DiffItem): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationInfoItem -> false
            else -> true
        }
    }

    override fun isSameItem(other: Any): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationInfoItem -> false
            else -> true
        }
    }

    /**
     * The view is created with null attributes and default style 0, then its binding is inflated
     * from the shared OptimizationHeaderInflater.instance before the view is returned as the
     * holder.
     */
    override fun createHolder(context: Context): BindingHolder {
        val view = OptimizationHeaderView(context, null, 0)
        view.inflateBinding(OptimizationHeaderInflater.instance, null)
        return view
    }
}
