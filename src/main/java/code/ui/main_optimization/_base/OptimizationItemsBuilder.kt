/*
 * Turns a TrashType into a flat list of selectable rows. First comes one leaf row per processList
 * entry, then one expandable group per expandableItemsList entry, each built by calling
 * createItems on that entry. The leaf row class depends on data.type, and some types yield no leaf
 * rows at all. Each group counts its leaf rows and how many are selected, adding the counts
 * already stored in nested groups, so a group's totals cover its whole subtree.
 */
package code.ui.main_optimization._base

import code.data.OptimizationGroupItem
import code.data.OptimizationItem
import code.data.TrashType
import code.data.getTotalSize
import code.list.item.OptimizationCompactItem
import code.list.item.OptimizationExpandableItem
import code.list.item.OptimizationFileItem
import code.list.item.OptimizationItemBase
import code.list.item.OptimizationProcessItem
import code.list.item.SelectableOptimizationItem

object OptimizationItemsBuilder : OptimizationListBuilder<TrashType> {

    override fun createItems(
        data: TrashType,
        selected: Boolean
    ): ArrayList<SelectableOptimizationItem> {
        val list = ArrayList<SelectableOptimizationItem>()

        val listAll: ArrayList<SelectableOptimizationItem> =
            ArrayList(
                data.processList.map {
                    // The type comes from the parent data, so every entry in one processList gets
                    // the same kind of row.
                    when(data.type) {
                        TrashType.Type.BATTERY_OPTIMIZE ->
                            OptimizationProcessItem(
                                OptimizationItem(data.type, it, hasMenu = false, selected = selected),
                                OptimizationItemBase.ItemType.BATTERY
                            )
                        // Nulls produced here and in the sized-cache branch are dropped by
                        // filterNotNull, so these cases add no leaf rows.
                        TrashType.Type.APP_CACHE_SIMPLE ->
                            null
                        TrashType.Type.APP_CACHE_WITH_SIZE -> {
                            // The check uses the size of the whole TrashType, so a size of zero or
                            // less drops every file row, not just some.
                            if (data.size > 0) {
                                OptimizationFileItem(
                                    OptimizationItem(
                                        data.type, it, hasMenu = true, selected = selected
                                    ),
                                    OptimizationItemBase.ItemType.SIMPLE
                                )
                            } else {
                               null
                            }
                        }
                        else ->
                            OptimizationCompactItem(
                                OptimizationItem(data.type, it, hasMenu = false, selected = selected),
                                OptimizationItemBase.ItemType.BASIC
                            )
                    }
                }.filterNotNull()
            )
        list += listAll
        val listExtended =
            ArrayList(
                data.expandableItemsList.map {
                    var groupChildrenTotal = 0
                    var groupChildrenSelected = 0
                    // The recursion passes the same selected flag down, so it reaches every level
                    // of nesting.
                    val items = createItems(it, selected)
                    for (item in items) {
                        when (item) {
                            is OptimizationCompactItem,
                            is OptimizationProcessItem,
                            is OptimizationFileItem  -> {
                                // Example: two compact rows with one selected, plus a nested group
                                // holding 3 rows with 1 selected, give a total of 5 and a selected
                                // count of 2.
                                groupChildrenTotal++
                                if (item.selectableModel.selected) {
                                    groupChildrenSelected++
                                }
                            }
                            is OptimizationExpandableItem -> {
                                groupChildrenTotal += item.model.childrenTotal
                                groupChildrenSelected += item.model.childrenSelected
                            }
                        }
                    }
                    val groupItem = OptimizationGroupItem(
                        data.type,
                        it.name,
                        it.appPackage,
                        it.preview,
                        it.processList,
                        false,
                        childrenTotal = groupChildrenTotal,
                        childrenSelected = groupChildrenSelected,
                    )
                    // A group with no processes of its own takes its size as the sum of its child
                    // rows; an empty child list sums to 0.
                    if (it.processList.isEmpty()) {
                        groupItem.totalSize = items.fold(0L) { acc, item ->
                            acc + item.getTotalSize()
                        }
                    }
                    OptimizationExpandableItem(
                        groupItem,
                        items
                    )
                })
        // Groups always follow the leaf rows in the returned list.
        list += listExtended
        return list
    }
}
