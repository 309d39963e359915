/*
 * Loads an image from a URL and then posts a VPN notification of the given type, passing the
 * bitmap to NotificationHelper. A failed load is logged and the notification is still built, with
 * a null bitmap. Nothing is posted when the notification manager is missing.
 */
package code.utils.notifications

import android.app.Notification
import androidx.appcompat.widget.k
import code.data.VPNCustomNotificationType
import code.utils.AppState
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class TestNotificationCoroutine(
    private val imageUrl: String,
    private val notificationType: VPNCustomNotificationType
) {
    suspend fun show() {
        // runCatching turns any loading failure into null after logging, so image errors never
        // stop the notification.
        val bitmap = kotlin.runCatching {
            IconLoader.getBitmapByUrl(AppState.AppProvider.app, imageUrl)
        }.onFailure {
            Tools.Static.logError(W1.r(NotificationHelper), "ERROR!!! ImageTools.getBitmapByUrl($imageUrl)", it)
        }.getOrNull()
        // Shows the test notification with fixed sample VPN values
        k.u {
            val notificationMgr = AppState.AppProvider.notificationManager
            if (notificationMgr != null) {
                val resultNotification: Pair<NotificationType, Notification> =
                    NotificationHelper.createVpnNotification(notificationType, "Italy-Italy-Italy-Italy-Italy", "203.0.113.1.1", 300000L, bitmap).let { it.first to it.third }
                notificationMgr.notify(resultNotification.first.id, resultNotification.second)
                // onShown is called only after notify, on the same type whose id was posted.
                resultNotification.first.onShown()
            }
        }
    }
}
