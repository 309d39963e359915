/*
 * Header row pairing its text with a selection state, tagged as selectable.
 */
package code.data

import code.list.item.SelectableMarker

data class OptimizationHeader(
        override var selectionState: HeaderTotalSelectedData.SelectionState,
        override var text: String) : HeaderTotalSelectedData, SelectableMarker
