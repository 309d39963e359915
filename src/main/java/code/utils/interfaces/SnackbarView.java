package code.utils.interfaces;

import android.view.View;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.utils.FileSizeHelper;
import code.utils.extensions.ViewExtensions2;
import code.utils.tools.Tools;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Interface for managing Snackbar display.
 *
 * @see Tagged
 * @see SnackbarHost
 */
public interface SnackbarView extends Tagged, SnackbarHost {

    /**
     * Returns the Snackbar instance.
     *
     * @return [Snackbar] or null if not initialized
     */
    Snackbar getSnackbar();

    /**
     * Sets the Snackbar instance.
     *
     * @param snackbar Snackbar instance
     */
    void setSnackbar(Snackbar snackbar);

    /**
     * Whether the Snackbar should be shown once it is built.
     */
    boolean isSnackShowing();

    /**
     * Returns the root view for the Snackbar.
     *
     * @return [View] or null
     */
    View getView();

    /**
     * Hides the Snackbar.
     */
    void hideSnackbar();

    /**
     * Internal helper for Snackbar display logic.
     */
    final class SnackbarHelper {

        /**
         * Full implementation of Snackbar display.
         */
        public static void show(
                SnackbarView self,
                String message,
                CharSequence actionText,
                Function0<Unit> action,
                Function0<Unit> dismissAction,
                int duration,
                View anchor
        ) {
            // Any failure while building or showing is logged under getTAG() and swallowed, so
            // callers never receive an exception from here.
            try {
                View rootView = self.getView();
                // Without a root view nothing is built and the current Snackbar is not hidden.
                if (rootView == null) {
                    return;
                }

                // Runs before the new instance is stored, while the old one is still reachable
                // through getSnackbar().
                self.hideSnackbar();
                self.setSnackbar(Snackbar.make(rootView, message, duration));

                Snackbar snack = self.getSnackbar();

                // With no anchor, the bar's view gets the snackbar_no_anchor_offset dimension as
                // its only margin value; the other three are passed as null.
                if (anchor == null && snack != null) {
                    View view = snack.getView();
                    if (view != null) {
                        ViewExtensions2.setMarginsOptional(view, null, null, null, FileSizeHelper.INSTANCE.getDimenPx(R.dimen.snackbar_no_anchor_offset));
                    }
                }

                // One callback instance serves both the action click and the dismiss registration
                // below.
                SnackbarCallback callback = new SnackbarCallback(dismissAction, self);

                // The button is wired only when both text and action are given; an empty text
                // hides it and clears its click listener instead.
                if (actionText != null && action != null && snack != null) {
                    SnackActionListener listener = new SnackActionListener(dismissAction, self, callback, action);
                    // A click runs the listener and then dismisses the bar.
                    snack.setAction(actionText, listener);
                }

                // The Snackbar is built and stored even when this returns false, but show is
                // called only when it returns true.
                if (self.isSnackShowing()) {
                    if (anchor != null && snack != null) {
                        // The previous anchor listener is released before the new one replaces it,
                        // so only one anchor listener stays attached.
                        snack.setAnchorView(anchor);
                    }
                    if (snack != null) {
                        snack.show();
                    }
                }

                // The dismiss callback is added after show is called.
                if (dismissAction != null && snack != null) {
                    snack.addCallback(callback);
                }
            } catch (Throwable ex) {
                Tools.Static.logError(self.getTAG(), "ERROR!!! showSnack()", ex);
            }
        }
    }
}
