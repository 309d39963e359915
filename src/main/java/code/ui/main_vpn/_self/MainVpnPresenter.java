package code.ui.main_vpn._self;

import code.data.ServerVPN;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

/**
 * Presenter for the main VPN screen and its server list.
 */
public interface MainVpnPresenter extends BaseScreen<MainVpnView> {

    void onConnectClick();

    void onSwitchChanged();

    void onRefresh();

    void showLoading();

    void showServerList();

    void showServer(ServerVPN server);

    void hideLoading();

    void setAutoConnect(boolean isAutoConnect);

    void showFaq();

    void showSpeedTest();

    void showPremiumOffer();

    boolean onItemSelected(DialogType dialogType, int position);
}
