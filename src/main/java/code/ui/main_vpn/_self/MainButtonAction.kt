/*
 * refreshViews picks one from the connection state and the loaded servers.
 */
package code.ui.main_vpn._self

/**
 * The main button of the VPN screen, by position: hidden, update the list, turn on,
 * connecting, turn off.
 */
enum class MainButtonAction {
    NONE, UPDATE, TURN_ON, CONNECTING, TURN_OFF
}
