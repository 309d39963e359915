/*
 * Holds the selectable rows of an optimization list and derives views over them. Top-level rows
 * may be expandable; asSequence walks their children recursively, allItemsSequence collects the
 * ProcessInfo of selected rows from that walk, and indexOfItem gives a row's position in the same
 * flattened order.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationBottomDummy
import code.data.OptimizationGroupItem
import code.data.OptimizationInfo
import code.data.OptimizationItem
import code.data.ProcessInfo
import code.list.adapter._base.ExpandableItemsAdapter.ExpandableItem
import code.list.item.OptimizationCompactItem
import code.list.item.OptimizationExpandableItem
import code.list.item.OptimizationFileItem
import code.list.item.OptimizationInfoItem
import code.list.item.OptimizationItemBase
import code.list.item.OptimizationLineItem
import code.list.item.OptimizationProcessItem
import code.list.item.SelectableItem
import code.list.item.SelectableOptimizationItem

open class OptimizationItemList {

	@JvmField
	val infoPanelItem = OptimizationInfoItem(OptimizationInfo(""), OptimizationItemBase.ItemType.INFO_PANEL)
	@JvmField
	val items = arrayListOf<SelectableItem>()
	@JvmField
	val dummyItem = OptimizationLineItem(
			OptimizationBottomDummy(),
			OptimizationItemBase.ItemType.EMPTY_DUMMY
	)

	/**
	 * Depth-first flattening: an expandable row is replaced by its children recursively, so the
	 * expandable row itself is never yielded, and one with null children adds nothing; the walk is
	 * lazy and reads items only when iterated.
	 */
	fun asSequence(iterable: Iterable<SelectableItem>): Sequence<SelectableItem> = sequence {
		for (item in iterable) {
			val expandable = item
			if (expandable != null && expandable.isExpandable()) {
				expandable.getChildren()?.let { yieldAll(asSequence(it)) }
			} else {
				yield(item)
			}
		}
	}

	// processes of the selected items
	fun allItemsSequence(): Sequence<ProcessInfo> = asSequence(items)
			.map { it as? SelectableOptimizationItem }
			.filter { it != null }
			.filter { it?.selectableModel?.selected == true }
			.map { item ->
				when (item) {
					is OptimizationExpandableItem -> (item.model as OptimizationGroupItem).processList.asSequence()
					is OptimizationCompactItem -> sequenceOf((item.model as OptimizationItem).processInfo)
					is OptimizationFileItem -> sequenceOf((item.model as OptimizationItem).processInfo)
					is OptimizationProcessItem -> sequenceOf((item.model as OptimizationItem).processInfo)
					else -> emptySequence()
				}
			}
			.flatten()

	/**
	 * With no rows the result is empty, so the info panel and bottom dummy never appear alone;
	 * otherwise the order is panel, rows, dummy.
	 */
	open fun getVisibleItems(): ArrayList<SelectableItem> {
		val result = arrayListOf<SelectableItem>()
		if (items.isNotEmpty()) {
			result.add(infoPanelItem)
			result.addAll(items)
			result.add(dummyItem)
		}
		return result
	}

	open fun isNotEmpty(): Boolean {
		return items.isNotEmpty()
	}

	open fun hasItems(): Boolean {
		return items.isNotEmpty()
	}

	/**
	 * True once a single selected process is found; any() stops the lazy sequence at its first
	 * element.
	 */
	open fun hasNestedItems(): Boolean {
		return allItemsSequence().any()
	}

	companion object {

		/**
		 * An expandable row matches if its group's process list holds the process or, failing
		 * that, if any child matches recursively; other row types never match.
		 */
		fun containsProcess(info: ProcessInfo, item: SelectableOptimizationItem): Boolean {
			return when (item) {
				is OptimizationCompactItem -> (item.model as OptimizationItem).processInfo == info
				is OptimizationFileItem -> (item.model as OptimizationItem).processInfo == info
				is OptimizationProcessItem -> (item.model as OptimizationItem).processInfo == info
				is OptimizationExpandableItem -> {
					if ((item.model as OptimizationGroupItem).processList.contains(info)) {
						true
					} else {
						item.getChildren().any { child -> containsProcess(info, child) }
					}
				}
				else -> false
			}
		}

		/**
		 * Position of target when each expandable row is followed by its children; the return
		 * inside forEach leaves the whole function because forEach is inline. Example: for [A,
		 * G(c1, c2), B], target c2 gets 1 from the recursion after G, so 2 + 1 = 3; target B
		 * passes G at index 2, adds its 2 children and matches at 4. A null list or no match gives
		 * -1.
		 */
		fun indexOfItem(list: List<SelectableItem>?, target: SelectableItem): Int {
			var index = 0
			var result = -1
			list?.forEach {
				val item = it
				if (target == item) {
					result = index
					return result
				} else {
					index++
				}
				if (item.isExpandable()) {
					result = indexOfItem(item.getChildren(), target)
					if (result != -1) {
						result = index + result
						return result
					} else {
						index += item.getChildren()?.size ?: 0
					}
				}
			}
			return result
		}
	}

}
