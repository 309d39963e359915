/*
 * Flattens optimization items into a lazy sequence. Expandable, process and file items yield
 * themselves and then their children, compact items yield only themselves, and other types are
 * dropped.
 */
package code.ui.main_optimization._base.optimization

import code.list.adapter._base.ExpandableItemsAdapter
import code.list.item.OptimizationCompactItem
import code.list.item.OptimizationExpandableItem
import code.list.item.OptimizationFileItem
import code.list.item.OptimizationProcessItem
import code.list.item.SelectableItem
import code.list.item.SelectableOptimizationItem

suspend fun SequenceScope<SelectableOptimizationItem>.collectItems(
    items: Iterable<SelectableOptimizationItem>,
    itemList: OptimizationItemList
) {
    for (item in items) {
        when (item) {
            is OptimizationExpandableItem,
            is OptimizationProcessItem,
            is OptimizationFileItem -> {
                yield(item)
                val children = (item as SelectableItem).getChildren()
                if (children != null) {
                    // Children are resolved through the item list, and any that are not selectable
                    // optimization items are filtered out; a null child list adds nothing.
                    yieldAll(itemList.asSequence(children).filterIsInstance<SelectableOptimizationItem>())
                }
            }

            is OptimizationCompactItem -> {
                yield(item)
            }

            else -> Unit
        }
    }
}
