/*
 * Loads the current server's country flag bitmap from a URL and stores it in the view model status
 * on the main dispatcher.
 */
package code.view_model

import code.utils.AppState
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VpnViewModel.downloadCountryFlag(url: String) {
    val bmp = try {
        IconLoader.getBitmapByUrl(AppState.AppProvider.app, url)
    } catch (e: Throwable) {
        Tools.logError(W1.r(this), "ERROR!!! ImageTools.getBitmapByUrl(${url})", e)
        null
    }
    withContext(Dispatchers.Main) {
        updateStatus {
            currentServerCountryFlag = bmp
        }
    }
}
