/*
 * View contract for the tariff screen: it lists plan items, toggles loading, and reports either
 * purchase success or a failure together with the billing wrapper's PurchaseInfo and a message.
 */
package code.ui.main_vpn.tariff_vpn;

import code.list.item.vpn.VpnPlanItem;
import code.ui._base.ActivityHost;

import com.belreren.billing_google_play_wrapper.PurchaseInfo;

import java.util.List;

public interface TariffVpnView extends ActivityHost {

    void showTariffs(List<VpnPlanItem> items);

    void showPurchaseError(PurchaseInfo purchase, String errorMessage);

    void showPurchaseSuccess();

    void setLoading(boolean isLoading);

    /**
     * Binds the shown tariffs again.
     */
    void updateView();
}
