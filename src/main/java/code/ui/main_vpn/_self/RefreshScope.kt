/*
 * Holds a single constant, so a refresh can request only ALL.
 */
package code.ui.main_vpn._self

/**
 * Which parts of the VPN screen a refresh updates.
 */
enum class RefreshScope {
    /**
     * With no other constant, callers cannot ask to update only part of the screen.
     */
    ALL
}
