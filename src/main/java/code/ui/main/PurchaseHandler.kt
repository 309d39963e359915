/*
 * Handles a successful VPN subscription purchase. For an authorized user it reruns the user fetch
 * in the presenter's lifecycle scope, or in the presenter itself if there is none, and saves the
 * account on success.
 */
package code.ui.main

import code.utils.AppSettings
import code.utils.tools.Tools

class PurchaseCallback(
    private val presenter: MainPresenter
) : (com.belreren.billing_google_play_wrapper.PurchaseInfo) -> Unit {
    override fun invoke(purchase: com.belreren.billing_google_play_wrapper.PurchaseInfo) {
        Tools.log(presenter.TAG, "onVpnPurchaseSucceeded")
        if (AppSettings.isAuthorized()) {
            presenter.vpnTaskRunner.execute(presenter.getLifecycleScope() ?: presenter, null, onFailure = IgnoreResultHandler, onSuccess = AccountSaveHandler)
        }
    }
}
