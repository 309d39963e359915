/*
 * The row is in exactly one of these four states at a time.
 */
package code.ui.widget.vpn

/**
 * What the current-location row shows: the location being fetched, a failed lookup, the real
 * location while disconnected, or the VPN server's location while connected.
 */
enum class LocationViewState {
    LOADING_LOCATION,
    ERROR_GET_LOCATION,
    REAL_LOCATION,
    VPN_LOCATION
}
