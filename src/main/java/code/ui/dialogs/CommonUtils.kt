/*
 * Small helpers for dialogs: one opens this app's store listing through Tools.openMoreApps, the
 * other shows a short toast.
 */
package code.ui.dialogs

import android.content.Context
import code.utils.consts.ExternalLink
import code.utils.tools.Tools

object CommonUtils {
    /**
     * Opens the app's store page, in Google Play or else in the browser.
     */
    fun showAppInStore(context: Context) {
        // Passes this app's own package name and the rate-app link from ExternalLink; Tools
        // chooses between the store and the browser.
        Tools.openMoreApps(context, context.packageName, ExternalLink.RATE_APP_GOOGLE_PLAY.link)
    }
}

/**
 * Shows message as a short toast.
 */
fun Context.toastShort(message: String) {
    // Toast must be shown from a thread with a Looper, normally the main thread.
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
}
