/*
 * Presenter contract for the app lock settings screen. It loads the app list, locks or unlocks
 * single apps, changes the lock type with its key, sets the icon, info and lock screen toggles,
 * and handles filter options. It also takes dialog choices and a result handed back in a Bundle.
 */
package code.ui.main_protection.lock._self;

import android.os.Bundle;

import code.data.LockAppItem;
import code.data.LockType;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface LockSettingsPresenter extends BaseScreen<LockSettingsView> {

    // ===== abstract =====

    void toggleLockApp(LockAppItem lockAppItem);

    boolean onDialogResult(DialogType type, int index);

    void setInfoClosed(boolean enabled);

    void setNeedShowLockScreen(boolean enabled);

    void onMenuClick();

    void loadApps();

    void updateState();

    void onLockSettingsResult(Bundle state);

    void changeLockType(LockType lockType, String key, boolean createNow);

    void setShowIcons(boolean show);

    int getFilterOptionName();

    LockFilterOptions getLockState();

    void onUnlocked();

}
