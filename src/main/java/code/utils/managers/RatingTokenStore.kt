/*
 * Stores the push messaging token and passes incoming push data to PushNotificationReceiver as an
 * explicit broadcast. The receiver calls back into the show functions here, which share one path:
 * the type's canShow gate and an optional daily time window decide whether the message is posted.
 * The tap intent carries the message's title and text in its payload.
 */
package code.utils.managers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.jobs.receivers.PushNotificationReceiver
import code.network.AdsNotificationResponse
import code.network.NotificationResponse
import code.network.UpdateNotificationResponse
import code.utils.AppSettings
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.Tools
import java.util.Calendar

/**
 * Push messages: keeps the messaging token and turns a message into the broadcast that
 * PushNotificationReceiver handles ("NOTIFICATION_TYPE" general/update/ads/config, with the JSON in
 * "NOTIFICATION_RESPONSE"), then posts the notification it asks for.
 */
object RatingTokenStore {

    private const val TAG = "RatingTokenStore"
    private const val KEY_TOKEN = "PUSH_MESSAGING_TOKEN"

    fun updateToken(token: String) {
        // Replaces any earlier token.
        AppSettings.getPreferences().edit().putString(KEY_TOKEN, token).apply()
    }

    /** The message data holds "type" and the JSON in "data". */
    fun handleMessage(context: Context, data: Map<String, String>) {
        // Accepts either naming of the keys. A message with no type is dropped, while a missing
        // JSON is still sent on as a null extra.
        val type = data["type"] ?: data["NOTIFICATION_TYPE"] ?: return
        val response = data["data"] ?: data["NOTIFICATION_RESPONSE"]
        context.sendBroadcast(
            Intent(context, PushNotificationReceiver::class.java)
                .putExtra("NOTIFICATION_TYPE", type)
                .putExtra("NOTIFICATION_RESPONSE", response)
        )
    }

    /**
     * These wrappers only fix the NotificationType; all three share show.
     */
    fun showGeneralNotification(context: Context, response: NotificationResponse) =
        show(context, NotificationType.GENERAL, response)

    fun showUpdateNotification(context: Context, response: UpdateNotificationResponse) =
        show(context, NotificationType.UPDATE, response)

    fun showAdsNotification(context: Context, response: AdsNotificationResponse) =
        show(context, NotificationType.ADS, response)

    private fun show(context: Context, type: NotificationType, response: NotificationResponse) {
        // Both the type's gate and the time window must pass, or the message is only logged.
        if (!type.canShow() || !isInShowWindow(response.showStartTime, response.showStopTime)) {
            Tools.log(TAG, "skip $type")
            return
        }
        val payload = Bundle().apply {
            putString("TITLE", response.title)
            putString("TEXT", response.message)
        }
        // The channel is not created here; NotificationHelper.showNotification creates it before
        // posting and records the show.
        val notification = NotificationCompat.Builder(context, type.channel.channelId)
            .setSmallIcon(R.drawable.ic_notification_black_18dp)
            .setContentTitle(response.title.ifEmpty { context.getString(R.string.app_name) })
            .setContentText(response.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(response.message))
            .setContentIntent(type.getPendingIntent(payload))
            .setDeleteIntent(type.getDeleteIntent())
            .setAutoCancel(true)
            .build()
        NotificationHelper.showNotification(type, notification)
    }

    /** "H:mm" bounds of the day; blank or unreadable bounds allow any time. */
    private fun isInShowWindow(start: String, stop: String): Boolean {
        // If either bound cannot be read, the window allows any time.
        val from = minutesOf(start) ?: return true
        val to = minutesOf(stop) ?: return true
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // Both ends are inclusive. "22:00" to "6:30" wraps: 23:00 is inside, 07:00 outside. Equal
        // bounds allow only that one minute.
        return if (from <= to) now in from..to else now >= from || now <= to
    }

    private fun minutesOf(time: String): Int? {
        val parts = time.trim().split(':')
        if (parts.size != 2) return null
        val h = parts[0].toIntOrNull() ?: return null
        val m = parts[1].toIntOrNull() ?: return null
        // "9:05" gives 545.
        return h * 60 + m
    }
}
