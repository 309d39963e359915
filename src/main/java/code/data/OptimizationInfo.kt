/*
 * Info panel row with text that can be hidden, tagged as selectable.
 */
package code.data

import code.list.item.SelectableMarker

data class OptimizationInfo(override var text: String, override var isHidden: Boolean = false) : InfoPanelData, SelectableMarker
