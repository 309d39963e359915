/*
 * Builds rows through OptimizationItemsBuilder and reorders them with CacheItemComparator(1) only
 * when the data type is CACHE. Every other type comes back in builder order.
 */
package code.ui.main_optimization._base

import code.data.TrashType
import code.jobs.services.CacheItemComparator
import code.list.item.SelectableOptimizationItem

object CacheTrashItemsSource : OptimizationListBuilder<TrashType> {

    override fun createItems(
        data: TrashType,
        selected: Boolean
    ): ArrayList<SelectableOptimizationItem> {
        val items: ArrayList<SelectableOptimizationItem> =
            OptimizationItemsBuilder.createItems(
                data, selected
            ) as ArrayList<SelectableOptimizationItem>
        if (data.type === TrashType.Type.CACHE) {
            // With zero or one row there is nothing to order, so the list is returned unchanged.
            if (items.size > 1) {
                items.sortWith(
                    CacheItemComparator(
                        1
                    )
                )
            }
        }
        return items
    }
}
