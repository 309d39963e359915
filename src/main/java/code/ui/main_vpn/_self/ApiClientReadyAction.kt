/*
 * Function object invoked with no arguments: kind 0 reloads the screen's location, and any other
 * kind does nothing.
 */
package code.ui.main_vpn._self

/**
 * Runs once the VPN screen's API client has been rebuilt: the location is asked for again, since
 * it changes with the connection.
 */
internal class ApiClientReadyAction(
    private val kind: Int,
    private val screen: VpnScreen,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> screen.loadLocation()
        }
    }
}
