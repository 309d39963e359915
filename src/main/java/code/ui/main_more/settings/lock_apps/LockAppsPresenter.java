/*
 * Declares the lock-apps settings actions: enabling the lock, choosing a lock type, changing the
 * password, the menu lock and PIN entry, plus access to the lock-enabled state and the lock-key
 * repository.
 */
package code.ui.main_more.settings.lock_apps;

import code.data.LockType;
import code.data.database.key.LockKeyDBRepository;
import code.ui._base.BaseScreen;

public interface LockAppsPresenter extends BaseScreen<LockAppsView> {
    void setLockEnabled(boolean enable);

    void setLockType(LockType lockType);

    void onChangePasswordClick();

    void onMenuLockClick();

    void onPinEntered(String pin);

    boolean isLockEnabled();

    LockKeyDBRepository getLockKeyRepository();
}
