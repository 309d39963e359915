/*
 * Five pull-to-refresh states, listed in the order the comment below describes.
 */
package code.ui.main_vpn._self

/**
 * Pull-to-refresh of the server list, by position: refreshing, off, off and stopped, on,
 * stopped.
 */
enum class SwipeRefreshState {
    REFRESHING, DISABLED, DISABLED_STOPPED, ENABLED, STOPPED
}
