/*
 * Callback that reloads the tariff list through the presenter.
 */
package code.ui.main_vpn.tariff_vpn

class RefreshAction(private val presenter: TariffVpnPresenter2) : () -> Unit {
    override fun invoke() {
        presenter.loadTariffs()
    }
}
