package code.ui.main_more.settings._self;

import code.ui._base.ActivityHost;
import code.utils.interfaces.TypedItemsDialogListener;

/**
 * Settings view that also receives typed dialog callbacks through TypedItemsDialogListener.
 */
public interface SettingsSelfView extends ActivityHost, TypedItemsDialogListener {

    void showProgress();

    void hideProgress();

    void setLockEnabled(boolean isEnabled);

    void showMessage(String message);

    void setVpnEnabled(boolean isEnabled);

    void setAutoStart(boolean isEnabled);

    void showRestartDialog();
}
