/*
 * View contract for the main VPN screen: server lists grouped by MainMode, single status rows,
 * connected and no-connection states, location details, option menus, navigation messages,
 * purchase prompts, the tariff screen and swipe-refresh state. getSelectedIndex lets the presenter
 * read an index back from the view.
 */
package code.ui.main_vpn._self;

import code.data.LocationInfo;
import code.data.OptionsMenuItem;
import code.list.item.vpn.VpnExpandable;
import code.list.item.vpn.VpnServerItem;
import code.ui._base.ActivityHost;
import code.ui.dialogs.SimpleDialog;
import code.utils.interfaces.DialogType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MainVpnView extends ActivityHost {

    void showServer();

    /**
     * pendingAction runs when the user confirms the switch to the named server.
     */
    void showServerInfo(String serverName, Function0<Unit> pendingAction);

    void showNoConnection();

    void showServerLoading();

    void hideServerInfo();

    void showServers(MainMode mainMode, List<VpnExpandable> items);

    void showLocationDetails(LocationStatus locationStatus, LocationInfo locationInfo);

    /**
     * position (the row's place in the list) is a boxed Integer, so implementations must allow
     * null.
     */
    void showStatusItem(VpnServerItem item, Integer position);

    void showConnected();

    void showNoConnection2();

    void showFaq();

    void onVpnEnabled();

    void onVpnDisabled();

    void showEmptyState();

    void showPurchasePrompt(MainButtonAction mainButtonAction);

    void showOptionsMenu(DialogType dialogType, List<OptionsMenuItem> items, String data);

    void showNavigationMessage(NavigationMessageType type, String data);

    /**
     * This method and showRetry return the SimpleDialog they create, so the caller can keep a
     * reference to it.
     */
    SimpleDialog show(Function0<Unit> block);

    SimpleDialog showRetry();

    void setRefreshState(SwipeRefreshState state);

    void openVpnTariffs();

    int getSelectedIndex();
}
