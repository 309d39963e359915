package code.ui.fake_custom_notification;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui._base.ActivityHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Host-activity callbacks consumed by Fake Custom Notification presenter.
 */
public interface FakeCustomNotificationCallbacks extends ActivityHost {
    void dismissFakeNotification();
    void showErrorWithRetry(int messageResId, Function0<Unit> retryAction);

    default void showErrorWithRetry(Function0<Unit> retryAction) {
        DefaultMethods.showErrorWithRetry(this, retryAction, 1);
    }

    default void showErrorWithRetry() {
        DefaultMethods.showErrorWithRetry(this, null, 3);
    }

    final class DefaultMethods {
        /** Shows the retry error message; bit 2 of the mask means no retry action was given. */
        public static void showErrorWithRetry(FakeCustomNotificationCallbacks $this, Function0 retryAction, int mask) {
            // The message resource is fixed. Any mask with value 2 set drops retryAction, so mask
            // 3 also passes null.
            $this.showErrorWithRetry(R.string.message_error_and_retry, (mask & 2) != 0 ? null : retryAction);
        }
    }
}
