/*
 * Represents an info row in the optimization list, built on an OptimizationInfo model and drawn by
 * OptimizationBaseView.
 */
package code.list.item

import android.content.Context
import code.data.OptimizationInfo
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.OptimizationBaseView

class OptimizationInfoItem(marker: SelectableMarker, type: ItemType)
    : OptimizationItemBase<OptimizationInfo>(marker, type) {

    /**
     * Any two info items count as having the same content, whatever their models hold; only
     * isSameItem looks at the model.
     */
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
            else -> isSameModel(other)
        }
    }

    /**
     * The view is returned without an inflateBinding call.
     */
    override fun createHolder(context: Context): BindingHolder = OptimizationBaseView(context, null, 0)
}
