package code.ui.main_protection.lock.restore_password;

import code.data.database.key.LockKeyDBRepository;
import code.ui._base.BaseScreen;

/**
 * Presenter contract for restoring the lock password. isSecretKeyValid reports a plain yes or no.
 */
public interface RestorePasswordPresenter extends BaseScreen<RestorePasswordView> {

    // ===== abstract =====

    void resetPassword();

    boolean isSecretKeyValid(String answer);

    LockKeyDBRepository getLockKeyRepository();

}
