/*
 * Represents a single optimization entry with no children, drawn as a simple item view whose
 * binding comes from ViewOptimizationItemInflater.INFLATER. It differs from the compact and
 * process items in the holder it builds; its diff checks follow the same order of identity, class
 * check, then model comparison.
 */
package code.list.item

import android.content.Context
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationItem
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.OptimizationSimpleItemView
import code.list.view.optimization.ViewOptimizationItemInflater

class OptimizationFileItem(
    modelMarker: SelectableMarker,
    type: ItemType) : OptimizationItemBase<OptimizationItem>(modelMarker, type),
    SelectableOptimizationItem {

    /**
     * Null, not an empty list, signals no children, so callers must null-check.
     */
    override fun getChildren(): List<SelectableOptimizationItem>? {
        return null
    }

    override fun getSelectableModel(): ISelectableOptimizationItemModel {
        return model
    }

    /**
     * Compares the trash type, package, uid and path list of the two models through
     * isSameOptimizationItem.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationFileItem -> false
            else -> model.isSameOptimizationItem(other.model)
        }
    }

    override fun isSameItem(other: Any): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationFileItem -> false
            else -> isSameModel(other)
        }
    }

    override fun createHolder(context: Context): BindingHolder {
        // apply returns the view itself after its binding is inflated, so the holder is handed
        // back already inflated.
        return OptimizationSimpleItemView(context, null, 0).apply {
            inflateBinding(ViewOptimizationItemInflater.INFLATER, null)
        }
    }
}
