/*
 * Retry callback that acknowledges a non-consumable purchase through the presenter's billing, and
 * does nothing if the result isn't a PurchaseInfo or no billing is available.
 */
package code.ui.main_vpn.tariff_vpn

import com.belreren.billing_google_play_wrapper.PurchaseInfo

class PurchaseAction(
        private val result: Any?,
        private val presenter: TariffVpnPresenter2
) : () -> Unit {
    override fun invoke() {
        (result as? PurchaseInfo)?.let {
            presenter.getOrCreateBilling()?.acknowledgeNonConsumablePurchases(it)
        }
    }
}
