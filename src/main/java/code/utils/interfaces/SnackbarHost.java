package code.utils.interfaces;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Interface for displaying Snackbar messages.
 *
 * @see SnackbarView
 */
public interface SnackbarHost {

    /**
     * Shows a Snackbar with the specified message and optional action.
     *
     * @param message        Message text
     * @param actionText     Text for the action button (optional)
     * @param action         Action for the button (optional)
     * @param dismissAction  Callback for Snackbar dismissal (optional)
     * @param duration       Snackbar duration
     * @param anchorView     Anchor view for positioning (optional)
     */
    void showSnackbar(
            String message,
            CharSequence actionText,
            Function0<Unit> action,
            Function0<Unit> dismissAction,
            int duration,
            android.view.View anchorView
    );

    /**
     * Default implementations for SnackbarHost.
     *
     * @see SnackbarHost
     */
    final class SnackbarDefaults {

        /**
         * Shows a Snackbar with message and optional action; bits 2 and 4 of {@code mask}
         * replace the action text and the action with null.
         */
        public static void showSnackbar(
                SnackbarHost host,
                String message,
                String actionText,
                Function0<Unit> action,
                int mask
        ) {
            // Bit 2 drops the action text and bit 4 drops the action, so mask 6 drops both and
            // mask 0 keeps both. Dismiss action and anchor are always null and duration is always
            // 0.
            host.showSnackbar(message, (mask & 2) != 0 ? null : actionText, (mask & 4) != 0 ? null : action, null, 0, null);
        }
    }
}
