/*
 * Info panel data for the ignored-apps list: a text and a mutable hidden flag.
 */
package code.list.item

import code.data.InfoPanelData

data class IgnoredAppsListInfo(override val text: String, override var isHidden: Boolean = false) : InfoPanelData
