/*
 * Presenter contract for choosing a VPN tariff: loading, refreshing and selecting tariffs by id,
 * with access to its view.
 */
package code.ui.main_vpn.tariff_vpn;

import code.ui._base.BaseScreen;

public interface TariffVpnPresenter extends BaseScreen<TariffVpnView> {

    void onTariffSelected(String tariffId);

    void loadTariffs();

    /**
     * Loads the tariffs again.
     */
    void refresh();

    TariffVpnView getView();
}
