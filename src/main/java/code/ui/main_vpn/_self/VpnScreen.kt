package code.ui.main_vpn._self

/**
 * The VPN screen's presenter as the connection and selection handlers drive it.
 */
typealias VpnScreen = MainVpnPresenterImpl
