/*
 * Info panel data: a text and a mutable hidden flag that defaults to shown.
 */
package code.list.item

import code.data.InfoPanelData

data class LockAppInfo(override val text: String, override var isHidden: Boolean = false) : InfoPanelData
