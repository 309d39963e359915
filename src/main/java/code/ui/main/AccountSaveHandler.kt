/*
 * Saves the account from a successful user fetch only when it has a server token, then pushes the
 * VPN expiry forward if the account's date is later.
 */
package code.ui.main

import code.jobs.tasks._base.TaskResult
import code.network.Account
import code.utils.AppSettings
import code.utils.AppState

object AccountSaveHandler : (TaskResult.Success<Account>) -> Unit {
    override fun invoke(result: TaskResult.Success<Account>) {
        val account = result.result
        if (account.serverToken.isNotEmpty()) {
            AppSettings.setUserInfo(account)
            val localExp = AppState.AppProvider.mainDataManager.getVpnPlan().expiredTime
            val accExp = AppSettings.account.vpnPlanExpDate
            // Only ever extends the expiry: account 2000 against local 1500 sets 2000, while 1000
            // against 1500 leaves it unchanged.
            if (accExp > localExp) {
                AppState.AppProvider.vpnManager.setExpiredTime(accExp)
            }
        }
    }
}
