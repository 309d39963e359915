/*
 * Wraps a (Boolean) -> Unit continuation so that calling it passes the given flag straight
 * through.
 */
package code.ui.main_vpn._self

internal class BooleanCallback(
    private val fragment: VpnScreen,
    private val continuation: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(allowRequest: Boolean) {
        continuation(allowRequest)
    }
}
