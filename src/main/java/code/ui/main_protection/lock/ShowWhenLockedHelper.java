/*
 * Makes the given LockActivity show on top of the lock screen by turning its show-when-locked flag
 * on.
 */
package code.ui.main_protection.lock;

public final class ShowWhenLockedHelper {
    public static void showOverLockScreen(LockActivity receiver) {
        receiver.setShowWhenLocked(true);
    }
}
