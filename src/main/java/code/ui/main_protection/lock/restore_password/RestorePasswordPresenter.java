package code.ui.main_protection.lock.restore_password;

import code.data.database.key.LockKeyDBRepository;
import code.ui._base.BaseScreen;

/**
 * Presenter contract for restoring the lock password. checkAnswer reports a plain yes or no.
 */
public interface RestorePasswordPresenter extends BaseScreen<RestorePasswordView> {

    // ===== abstract =====

    void onRestoreClick();

    boolean checkAnswer(String answer);

    LockKeyDBRepository getLockKeyRepository();

}
