/*
 * Represents an optimization group that carries a fixed list of selectable children and always
 * uses the BASIC item type. Its content check compares only the group's trash type, name and app
 * package, and its identity check defers to the base class's isSameModel. The row is drawn by
 * OptimizationItemView2, the same view the compact item uses.
 */
package code.list.item

import android.content.Context
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationGroupItem
import code.list.holder.BindingHolder
import code.list.item.OptimizationItemBase.ItemType
import code.list.item._base.DiffItem
import code.list.view.optimization.OptimizationItemView2

/**
 * Approach with children
 */
class OptimizationExpandableItem(
    item: OptimizationGroupItem,
    private val children: List<SelectableOptimizationItem>
) : OptimizationItemBase<OptimizationGroupItem>(item, ItemType.BASIC),
    SelectableOptimizationItem {

    /**
     * Returns the list given at construction; this class never replaces or changes it.
     */
    override fun getChildren(): List<SelectableOptimizationItem> = children

    override fun getSelectableModel(): ISelectableOptimizationItemModel = model

    /**
     * Example: two groups with equal trash type and name but different app packages fall to the
     * false branch; matching all three reaches else and counts as unchanged even when their
     * children differ.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationExpandableItem -> false
            model.trashType != other.model.trashType
                || model.name != other.model.name
                || model.appPackage != other.model.appPackage -> false
            else -> true
        }
    }

    override fun isSameItem(other: Any): Boolean {
        return when {
            equals(other) -> true
            other !is OptimizationExpandableItem -> false
            else -> isSameModel(other)
        }
    }

    override fun createHolder(context: Context): BindingHolder {
        return OptimizationItemView2(context)
    }
}
