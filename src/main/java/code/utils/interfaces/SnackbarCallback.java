/*
 * Snackbar dismissal callback that runs a stored action whenever the bar is dismissed, whatever
 * the dismissal event. Any throwable the action raises is logged under the host's tag.
 */
package code.utils.interfaces;

import code.utils.tools.Tools;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Snackbar callback that runs the given action, logging any error it throws.
 */
public final class SnackbarCallback extends Snackbar.Callback {

    public final Function0<Unit> action;
    public final SnackbarView host;

    public SnackbarCallback(Function0<Unit> action, SnackbarView host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        try {
            // A null action makes dismissal do nothing; SnackbarHelper adds this callback only
            // when its dismiss action is non-null.
            if (action != null) {
                action.invoke();
            }
        } catch (Throwable th) {
            // The action's errors are logged here rather than thrown back into the Snackbar.
            Tools.Static.logError(host.getTAG(), "ERROR!!! showSnack() 2", th);
        }
    }
}
