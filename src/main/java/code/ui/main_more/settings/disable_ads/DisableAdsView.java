/*
 * Declares what the disable-ads presenter can drive on its screen: a loading indicator, a titled
 * message, restore success and the state of the toggle switch.
 */
package code.ui.main_more.settings.disable_ads;

import code.ui._base.ActivityHost;
import code.utils.interfaces.TypedItemsDialogListener;

public interface DisableAdsView extends ActivityHost, TypedItemsDialogListener {
    void setLoading(boolean show);

    void showMessage(String title, String message);

    void showRestoreSuccess();

    void setSwitchChecked(boolean value);
}
