/*
 * View contract for the main settings screen, which also acts as a listener for typed item
 * dialogs.
 */
package code.ui.main_more.settings._self;

import code.ui._base.ActivityHost;
import code.utils.interfaces.TypedItemsDialogListener;

public interface SettingsSelfView extends ActivityHost, TypedItemsDialogListener {

    void showPrivacyOptionsFailed();

    void openLockAppsSettings();

    void showTemperatureUnit(boolean celsius);

    void showLanguage(String language);

    /**
     * The flag is passed through to the language selection directions as afterChangeLanguage.
     */
    void openLanguageSelection(boolean afterChangeLanguage);

    void setLockAppVisible(boolean visible);

    void openNotificationsSettings();
}
