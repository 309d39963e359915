/*
 * Info panel entry holding fixed text and a mutable hidden flag, shown by default.
 */
package code.data

data class NotificationsBlockerInfoModel(
    override val text: String,
    override var isHidden: Boolean = false
) : InfoPanelData
