/*
 * Builds the ongoing notification that the clear-cache accessibility service shows while it runs
 * in the foreground, and makes sure its channel exists first. createForegroundNotification reads
 * the title and channel strings from resources and prepares a builder bound to the given channel
 * id. It then registers the channel through createNotificationChannel, adds the caller's text and
 * builds. On Android 8.0 and later the channel is created once per id; earlier versions skip
 * channel setup entirely.
 */
package com.belreren.clear_cache_accessibility_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.notifications.BitmapOptionsUtils
import code.utils.notifications.NotificationBadgeUtils
import code.utils.notifications.NotificationChannelUtils

object NotificationHelper : TagProvider {

    /**
     * Create a foreground service notification for the accessibility service.
     *
     * @param context The context for creating the notification.
     * @param contentText The text to be displayed in the notification.
     */
    internal fun createForegroundNotification(
        context: Context,
        contentText: String,
        NOTIFICATION_CHANNEL_ID: String
    ): Notification {
        val title = context.resources
            .getString(R.string.clear_cache_accessibility_service_foreground_notification_title)
        @Suppress("LocalVariableName")
        val CHANNEL_TITLE = context.resources
            .getString(R.string.clear_cache_accessibility_service_foreground_notification_channel_title)
        @Suppress("LocalVariableName")
        val CHANNEL_DESCRIPTION = context.resources
            .getString(R.string.clear_cache_accessibility_service_foreground_notification_channel_description)
        // The builder is tied to NOTIFICATION_CHANNEL_ID, so on Android 8.0 and later the
        // notification shows only if a channel with that id exists, which the call below ensures.
        // setOngoing keeps the user from swiping it away.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .apply {
                setContentTitle(title)
                setSmallIcon(R.drawable.lib_clear_cache_accessibility_service_ic_accessibility)
                setOngoing(true)
                setColor(ContextCompat.getColor(context, android.R.color.white))
            }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        createNotificationChannel(
            context,
            notificationManager,
            channelId = NOTIFICATION_CHANNEL_ID,
            CHANNEL_TITLE,
            CHANNEL_DESCRIPTION
        )
        builder.setContentText(contentText)
        return builder.build()
    }

    /**
     * Create the notification channel for the foreground notification.
     *
     * @param context The context for creating the notification channel.
     * @param notificationManager The notification manager for managing notifications.
     */
    private fun createNotificationChannel(
        context: Context,
        notificationManager: NotificationManager?,
        channelId: String,
        CHANNEL_TITLE: String,
        CHANNEL_DESCRIPTION: String
    ) {
        // NotificationChannel exists only from API 26, so older devices skip channel setup and use
        // the builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return
            }
            // An existing channel is left as it is, so changed titles, descriptions or importance
            // never reach devices that already created it.
            if (notificationManager.getNotificationChannel(channelId) != null) {
                return
            }
            val notificationColor = context.resources.getColor(android.R.color.holo_blue_light)
            BitmapOptionsUtils.doNothing()
            // IMPORTANCE_LOW, vibration off and a null sound keep the persistent notification
            // silent.
            val channel = NotificationChannel(channelId, CHANNEL_TITLE, NotificationManager.IMPORTANCE_LOW).apply {
                description = CHANNEL_DESCRIPTION
                lightColor = notificationColor

                NotificationChannelUtils.setPublicLockscreenVisibility(this)
                NotificationBadgeUtils.setBadgeHidden(this)
                enableLights(true)
                enableVibration(false)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }
}
