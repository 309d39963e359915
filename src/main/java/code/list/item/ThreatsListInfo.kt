/*
 * Info panel data for the threats list: a text and a mutable hidden flag.
 */
package code.list.item

import code.data.InfoPanelData

data class ThreatsListInfo(override val text: String, override var isHidden: Boolean = false) : InfoPanelData
