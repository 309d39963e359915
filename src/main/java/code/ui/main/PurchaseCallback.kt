/*
 * Handles a successful disable-ads purchase: it logs the product ids joined into one line, then
 * turns ads off in settings.
 */
package code.ui.main

import code.utils.AppSettings
import code.utils.tools.Tools

class PurchaseHandler(
    private val presenter: MainPresenter
) : (com.belreren.billing_google_play_wrapper.PurchaseInfo) -> Unit {
    override fun invoke(purchase: com.belreren.billing_google_play_wrapper.PurchaseInfo) {
        Tools.log(presenter.TAG, "onPurchaseSucceeded: ${purchase.products.joinToString()}")
        AppSettings.setAdsDisabled(true)
    }
}
