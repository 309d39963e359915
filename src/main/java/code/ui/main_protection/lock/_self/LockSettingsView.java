/*
 * Display calls for the lock settings screen. They set loading states, titled option sections, the
 * app rows and two toggles, show a filter dialog, clear the search field, and open the app
 * settings or the password restore flow.
 */
package code.ui.main_protection.lock._self;

import code.data.OptionsMenuItem;
import code.list.item.LockAppListItemContract;
import code.ui._base.ActivityHost;

import java.util.List;

public interface LockSettingsView extends ActivityHost {

    void setLoading(boolean loading);

    void showSection(String section, List<OptionsMenuItem> items);

    void showLoading();

    void openLockAppsSettings();

    void clearSearch();

    void setToggles(boolean switchEnabled, boolean enabled);

    void showLockApps(List<LockAppListItemContract> items, boolean clear);

    void showFilterDialog(LockFilterOptions options, String selected);

    void restorePassword();
}
