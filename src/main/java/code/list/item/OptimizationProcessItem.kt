/*
 * Represents a single process entry in the optimization list, with no children, exposing its
 * OptimizationItem model as the selectable model. Its holder is an OptimizationBatteryItemView
 * inflated with the BatteryItemInflater object. Content is compared with isSameOptimizationItem
 * and identity with the base class's isSameModel, each only after the other item is confirmed to
 * be of this class.
 */
package code.list.item

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationItem
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.BatteryItemInflater
import code.list.view.optimization.OptimizationBatteryItemView

class OptimizationProcessItem(
    modelMarker: SelectableMarker,
    type: ItemType) : OptimizationItemBase<OptimizationItem>(modelMarker, type),
    SelectableOptimizationItem {

    /**
     * Null means no children, so callers must null-check.
     */
    override fun getChildren(): List<SelectableOptimizationItem>? {
        return null
    }

    override fun getSelectableModel(): ISelectableOptimizationItemModel {
        return model
    }

    /**
     * Example: two process items with the same trash type, package and uid but different path
     * lists are reported as changed content.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationProcessItem -> false
            else -> model.isSameOptimizationItem(other.model)
        }
    }

    override fun isSameItem(other: Any): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationProcessItem -> false
            else -> isSameModel(other)
        }
    }

    override fun createHolder(context: Context): BindingHolder {
        // The view is created with null attributes and default style 0.
        val view = OptimizationBatteryItemView(context, null, 0)
        ResourcesCompat.getFont(context, R.font.roboto_regular)
        view.inflateBinding(BatteryItemInflater, null)
        return view
    }
}
