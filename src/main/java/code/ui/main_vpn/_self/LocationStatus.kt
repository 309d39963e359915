/*
 * MainVpnPresenterImpl.refreshViews picks one per refresh, passing a location only with
 * REAL_LOCATION or VPN_LOCATION.
 */
package code.ui.main_vpn._self

/**
 * What the map area of the VPN screen shows, by position.
 */
enum class LocationStatus {
    LOADING,
    LOADING_ERROR,
    LOADING_LOCATION,
    LOCATION_ERROR,
    REAL_LOCATION,
    CONNECTING,
    CONNECTING_ERROR,
    VPN_LOCATION,
    WAITING_INTERNET
}
