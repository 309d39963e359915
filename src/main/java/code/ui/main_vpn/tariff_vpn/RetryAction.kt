/*
 * Callback that retries tariff loading by asking the presenter to reload.
 */
package code.ui.main_vpn.tariff_vpn

class RetryAction(private val presenter: TariffVpnPresenter2) : () -> Unit {
    override fun invoke() {
        presenter.loadTariffs()
    }
}
