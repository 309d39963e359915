/*
 * Sealed, so only types in this package and module implement it.
 */
package code.data

import code.list.item.SelectableMarker

/**
 * Adds a read-write selected flag to the selectable marker.
 */
sealed interface ISelectableOptimizationItemModel : SelectableMarker {
    var selected: Boolean
}
