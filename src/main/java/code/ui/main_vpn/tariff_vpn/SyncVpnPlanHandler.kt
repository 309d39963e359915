/*
 * Handles a successful user fetch by storing an Account that has a server token, then refreshing
 * the main data.
 */
package code.ui.main_vpn.tariff_vpn

import code.jobs.tasks._base.TaskResult
import code.network.Account
import code.utils.AppState.AppProvider
import code.utils.AppSettings

/**
 * Saves the received account and passes the VPN plan expiry to a connected VPN.
 */
object SyncVpnPlanHandler : (TaskResult.Success<*>) -> Unit {
    override fun invoke(success: TaskResult.Success<*>) {
        (success.result as Account).let {
            // An empty token leaves the stored account and the VPN untouched.
            if (it.serverToken.isNotEmpty()) {
                AppSettings.saveAccount(it)
                AppProvider.mainDataManager.refresh()
                if (AppProvider.mainDataManager.getVpnStatus().isConnected) {
                    // The expiry is read back from the saved settings, and it is only pushed while
                    // the VPN reports being connected.
                    AppProvider.vpnManager.setExpiredTime(AppSettings.account.vpnPlanExpDate)
                }
            }
        }
    }
}
