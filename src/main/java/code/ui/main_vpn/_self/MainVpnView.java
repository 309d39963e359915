package code.ui.main_vpn._self;

import code.data.LocationInfo;
import code.data.OptionsMenuItem;
import code.list.item.vpn.VpnExpandable;
import code.list.item.vpn.VpnServerItem;
import code.ui._base.ActivityHost;
import code.ui.dialogs.SimpleDialog;
import code.utils.interfaces.DialogType;

import java.util.List;

public interface MainVpnView extends ActivityHost {

    void showLocation(VpnLocation location);

    void showServerInfo(String serverName, ServerInfo serverInfo);

    void showNoConnection();

    void showServerLoading();

    void hideServers();

    void showServerGroups(ServerGroup serverGroup, List<? extends VpnExpandable> items);

    void showLocationDetails(LocationGroup locationGroup, LocationInfo locationInfo);

    /**
     * connectionStatus is a boxed Integer, so implementations must allow null.
     */
    void showStatusItem(VpnServerItem item, Integer connectionStatus);

    void showConnected();

    void showDisconnected();

    void showEmptyState();

    void showPurchasePrompt(PurchasePrompt prompt);

    /**
     * data is passed as a String alongside the menu items.
     */
    void showOptionsMenu(DialogType dialogType, List<? extends OptionsMenuItem> items, String data);

    void showNavigationMessage(NavigationMessage message, String data);

    SimpleDialog buildVpnDialog(DialogParams params);

    SimpleDialog buildConfirmDialog();

    void showRetry();

    void hideRefresh();

    /**
     * The one getter here, so the presenter can read back the view's selected index.
     */
    int getSelectedIndex();
}
