/*
 * Returns the selectable model held by an optimization item.
 */
package code.ui.main_optimization._base.optimization

import code.list.item.SelectableOptimizationItem

object ItemKeyMapper : (SelectableOptimizationItem) -> Any? {

    override fun invoke(item: SelectableOptimizationItem): Any? {
        return item.selectableModel
    }
}
