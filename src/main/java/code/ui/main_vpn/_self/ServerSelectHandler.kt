/*
 * Selects the captured server, then calls showAdThen with the inverse of the premium flag and a
 * DisableAdsRetryAction of type 1.
 */
package code.ui.main_vpn._self

import code.data.ServerVPN
import code.ui.main_more.settings.disable_ads.DisableAdsRetryAction

internal class ServerSelectHandler(
    private val fragment: VpnScreen,
    private val server: ServerVPN,
    private val isPremiumUser: Boolean,
) : () -> Unit {

    override fun invoke() {
        fragment.selectServer(server)
        fragment.showAdThen(!isPremiumUser, DisableAdsRetryAction(fragment, 1))
    }
}
