/*
 * Click handler for a snackbar action that detaches the dismiss callback and then runs the action.
 */
package code.utils.interfaces;

import android.view.View;

import code.utils.tools.Tools;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action-button listener of a snackbar: the click drops the dismiss callback (registered only when
 * there is a dismiss action), so only the action runs; errors are logged under the host's tag.
 */
public final class SnackActionListener implements View.OnClickListener {

    public final Function0<Unit> dismissAction;
    public final SnackbarView host;
    public final SnackbarCallback callback;
    public final Function0<Unit> action;

    public SnackActionListener(Function0<Unit> dismissAction, SnackbarView host, SnackbarCallback callback, Function0<Unit> action) {
        this.dismissAction = dismissAction;
        this.host = host;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        try {
            Snackbar snack = host.getSnackbar();
            // With no dismiss action or no current snackbar, nothing is removed and the action
            // still runs.
            if (dismissAction != null && snack != null) {
                snack.removeCallback(callback);
            }
            action.invoke();
        } catch (Throwable th) {
            Tools.Static.logError(host.getTAG(), "ERROR!!! showSnack() 1", th);
        }
    }
}
