/*
 * Presenter contract for the main VPN screen: the main connect action, server choice, loading and
 * refresh, location lookups, extending the VPN, the speed test, bottom-sheet events, cancelling a
 * rewarded-ad load and dialog results. It also exposes its bound view and a VpnViewModel lookup.
 */
package code.ui.main_vpn._self;

import code.data.ServerVPN;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;
import code.view_model.VpnViewModel;

public interface MainVpnPresenter extends BaseScreen<MainVpnView> {

    void onMainActionClick();

    void onConnectingProgressClick();

    void refresh(boolean force);

    void showLoading();

    void openOptionsMenu();

    void onServerClick(ServerVPN server);

    void hideLoading();

    void loadLocation();

    void refreshLocation();

    void extendVpn();

    void showSpeedTest();

    void onActionClick();

    void onSheetStateChanged();

    void onSheetShown();

    void onCancelLoadingRewardedAd();

    void onDialogResult(DialogType dialogType, int position);

    MainVpnView getMainVpnView();

    VpnViewModel findViewModel();
}
