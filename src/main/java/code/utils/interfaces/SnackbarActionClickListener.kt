/*
 * Handles a click on a snackbar action. When condition is non-null, it first removes callback from
 * the host's snackbar; condition itself is only tested for null and never invoked. It then runs
 * action, and any Throwable is logged under the host's TAG instead of being rethrown.
 */
package code.utils.interfaces

import android.view.View

import code.utils.tools.Tools

class SnackbarActionClickListener(
    val condition: (()->Unit)?,
    val host: SnackbarView,
    val callback: SnackbarCallback,
    val action: ()->Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            if (condition != null) {
                host.getSnackbar()?.removeCallback(callback)
            }
            action.invoke()
        } catch (th: Throwable) {
            Tools.Static.logE(host.getTAG(), "ERROR!!! showSnack() 3", th)
        }
    }


}
