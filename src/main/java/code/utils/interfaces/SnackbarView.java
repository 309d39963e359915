package code.utils.interfaces;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.view.U;
import androidx.core.view.d0;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.utils.FileSizeHelper;
import code.utils.extensions.ViewExtensions2;
import code.utils.tools.Tools;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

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
                self.setSnackbar(Snackbar.j(rootView, message, duration));

                Snackbar snack = self.getSnackbar();

                // With no anchor, the bar's view gets the snackbar_no_anchor_offset dimension as
                // its only margin value; the other three are passed as null.
                if (anchor == null && snack != null) {
                    BaseTransientBottomBar.g view = snack.i_3;
                    if (view != null) {
                        ViewExtensions2.setMarginsOptional(view, null, null, FileSizeHelper.INSTANCE.getDimenPx(R.dimen.snackbar_no_anchor_offset), 7);
                    }
                }

                // One callback instance serves both the action click and the dismiss registration
                // below.
                SnackbarCallback callback = new SnackbarCallback(dismissAction, self);

                // The button is wired only when both text and action are given; an empty text
                // hides it and clears its click listener instead.
                if (actionText != null && action != null && snack != null) {
                    SnackActionListener listener = new SnackActionListener(dismissAction, self, callback, action);
                    Button actionView = ((SnackbarContentLayout) snack.i_3.getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty(actionText)) {
                        snack.E = true;
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(actionText);
                        actionView.setOnClickListener(new com.google.android.material.snackbar.m(snack, listener));
                    } else {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                        snack.E = false;
                    }
                }

                // The Snackbar is built and stored even when this returns false, but show is
                // called only when it returns true.
                if (self.isSnackShowing()) {
                    if (anchor != null && snack != null) {
                        // The previous anchor listener is released before the new one replaces it,
                        // so only one anchor listener stays attached.
                        BaseTransientBottomBar.d currentListener = snack.l;
                        if (currentListener != null) {
                            currentListener.a();
                        }

                        BaseTransientBottomBar.d newListener = new BaseTransientBottomBar.d(snack, anchor);

                        WeakHashMap<View, d0> map = U.a_5;
                        // The layout listener is added only when this check on the anchor passes;
                        // the attach-state listener is always added.
                        if (U.g.b(anchor)) {
                            anchor.getViewTreeObserver().addOnGlobalLayoutListener(newListener);
                        }
                        anchor.addOnAttachStateChangeListener(newListener);
                        snack.l = newListener;
                    }
                    if (snack != null) {
                        snack.k();
                    }
                }

                // The dismiss callback is added after show is called; the callback list is created
                // on first use.
                if (dismissAction != null && snack != null) {
                    if (snack.u == null) {
                        snack.u = new ArrayList<>();
                    }
                    snack.u.add(callback);
                }
            } catch (Throwable ex) {
                Tools.Static.logError(self.getTAG(), "ERROR!!! showSnack()", ex);
            }
        }
    }
}
