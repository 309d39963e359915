/*
 * The action runs by kind. Any kind other than 1 does nothing.
 */
package code.ui.main_more.settings.disable_ads

import code.ui.main_vpn._self.VpnScreen

/**
 * The action that follows an ad, chosen by kind; kind 1 connects the VPN screen to its current
 * server.
 */
class DisableAdsRetryAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The cast throws if the target is not a VpnScreen.
            1 -> (target as VpnScreen).connectToCurrentServer()
        }
    }
}
