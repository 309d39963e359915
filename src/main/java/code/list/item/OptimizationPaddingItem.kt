/*
 * Represents a padding row in the optimization list on an OptimizationBottomDummy model.
 */
package code.list.item

import android.content.Context
import code.data.OptimizationBottomDummy
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.OptimizationListenerView
import code.list.view.optimization.PermissionStatisticsInflater

class OptimizationPaddingItem(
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
     * The holder is an OptimizationListenerView whose binding comes from
     * PermissionStatisticsInflater.instance; inflation runs inside apply, so the view returned is
     * the one already inflated, created with null attributes and default style 0.
     */
    override fun createHolder(context: Context): BindingHolder {
        return OptimizationListenerView(context, null, 0).apply {
            inflateBinding(PermissionStatisticsInflater.instance, null)
        }
    }

}
