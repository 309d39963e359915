/*
 * Passed with the server blocks; only READY comes with a non-empty list.
 */
package code.ui.main_vpn._self

/**
 * How the server sheet shows, by position: still loading, empty, or ready with the list.
 */
enum class MainMode {
    LOADING, EMPTY, READY
}
