/*
 * Same shape as the blocker info model: fixed panel text plus a mutable hidden flag, shown by
 * default.
 */
package code.data

data class NotificationsIgnoredAppsInfoModel(
    override val text: String,
    override var isHidden: Boolean = false
) : InfoPanelData
