/*
 * Builds rows through OptimizationItemsBuilder and reorders them with BatteryItemComparator(1)
 * only when the data type is BATTERY_OPTIMIZE. Every other type keeps the builder's order.
 */
package code.ui.main_optimization._base

import code.data.TrashType
import code.jobs.services.BatteryItemComparator
import code.list.item.SelectableOptimizationItem

object BatteryTrashItemsSource : OptimizationListBuilder<TrashType> {

    override fun createItems(
        data: TrashType,
        selected: Boolean
    ): ArrayList<SelectableOptimizationItem> {
        val items: ArrayList<SelectableOptimizationItem> =
            OptimizationItemsBuilder.createItems(
                data, selected
            ) as ArrayList<SelectableOptimizationItem>
        if (data.type === TrashType.Type.BATTERY_OPTIMIZE) {
            // Sorting is skipped for empty or single-row lists, which are returned as built.
            if (items.size > 1) {
                items.sortWith(
                    BatteryItemComparator(
                        1
                    )
                )
            }
        }
        return items
    }
}
