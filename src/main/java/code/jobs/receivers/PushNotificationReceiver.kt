/*
 * Turns a push broadcast into an action, based on its NOTIFICATION_TYPE extra. The types general,
 * update and ads parse the NOTIFICATION_RESPONSE JSON string into their own response type and hand
 * it to RatingTokenStore to show. The config type starts a config update service instead.
 */
package code.jobs.receivers

import android.content.Context
import android.content.Intent
import code.jobs.services.UpdateConfigBackgroundService
import code.network.AdsNotificationResponse
import code.network.NotificationResponse
import code.network.UpdateNotificationResponse
import code.utils.managers.RatingTokenStore
import code.utils.notifications.NotificationType
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.gson.GsonBuilder

class PushNotificationReceiver : BaseReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both arguments are needed: context for showing notifications and the intent for its
        // extras.
        if (context == null || intent == null) return

        try {
            val bundle = intent.extras ?: return
            val data = bundle.getString("NOTIFICATION_RESPONSE")
            // A missing type defaults to an empty string, which matches no branch, so the push is
            // ignored.
            val type = bundle.getString("NOTIFICATION_TYPE", "")
            val isMarketingPush: Boolean = (type == "general")
            val notificationManager = RatingTokenStore
            when {
                isMarketingPush -> {
                    val notification = GsonBuilder().create().fromJson(data, NotificationResponse::class.java)
                    notificationManager.showGeneralNotification(context, notification)
                }
                type == "update" -> {
                    // Update pushes are dropped, and not even parsed, when NotificationType.UPDATE
                    // cannot be shown.
                    if (NotificationType.UPDATE.canShow()) {
                        val updateNotification = GsonBuilder().create().fromJson(data, UpdateNotificationResponse::class.java)
                        notificationManager.showUpdateNotification(context, updateNotification)
                    }
                }
                type == "ads"    -> {
                    val adsNotification = GsonBuilder().create().fromJson(data, AdsNotificationResponse::class.java)
                    notificationManager.showAdsNotification(context, adsNotification)
                }
                type == "config" -> {
                    UpdateConfigBackgroundService.startService2(context)
                }
            }
        } catch (ex: Throwable) {
            Tools.Static.logError(W1.r(this), "ERROR!!! onReceive()", ex)
        }
    }
}
