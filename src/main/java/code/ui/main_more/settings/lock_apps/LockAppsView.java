/*
 * Declares what the lock-apps presenter needs from its screen: the extras bundle, display of the
 * chosen lock type, and opening a lock screen for given filter options, lock type and package.
 */
package code.ui.main_more.settings.lock_apps;

import android.os.Bundle;

import code.data.LockType;
import code.ui._base.ActivityHost;
import code.ui.main_protection.lock._self.LockFilterOptions;

public interface LockAppsView extends ActivityHost {
    Bundle getExtraBundle();

    void showLockType(LockType lockType);

    void showLockScreen(LockFilterOptions protect, LockType type, String pkgName);
}
