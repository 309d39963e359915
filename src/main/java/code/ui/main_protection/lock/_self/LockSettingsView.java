package code.ui.main_protection.lock._self;

import code.ui._base.ActivityHost;

import java.util.List;

public interface LockSettingsView extends ActivityHost {

    void setLoading(boolean loading);

    void showSection(String section, List items);

    void showContent();

    void hideKeyboard();

    void clearSearch();

    /**
     * Two booleans in the order switchEnabled, then enabled. Swapping them still compiles.
     */
    void setToggles(boolean switchEnabled, boolean enabled);

    void showLockApps(List items, boolean clear);

    void showFilterDialog(LockFilterOptions options, String selected);

    void showSaved();
}
