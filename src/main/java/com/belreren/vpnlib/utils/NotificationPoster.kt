/*
 * Posts a prepared Notification through the system NotificationManager, and turns a null context
 * or any failure into a logged error instead of an exception.
 */
package com.belreren.vpnlib.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.belreren.vpnlib.utils.Logger2.logDebug
import com.belreren.vpnlib.utils.Logger2.logErrorWithThrowable
import com.belreren.vpnlib.utils.interfaces.TagProvider

object NotificationPoster : TagProvider {

    /**
     * The getter returns the object itself, for callers that expect an instance property.
     */
    val instance: NotificationPoster get() = this

    /**
     * Returns Unit after posting or after a caught failure, and null when NOTIFICATION_SERVICE is
     * not a NotificationManager. Posting again with the same notificationId replaces the earlier
     * notification.
     */
    fun showNotification2(context: Context?, notificationId: Int, notification: Notification): Unit? {
        return try {
            // The message, including notification.extras, is built even when debug logging is off,
            // because the string exists before logDebug runs.
            TAG.logDebug("showNotification(ctx:$context, notificationId:$notificationId, notification:${notification.extras})")
            val ctx = requireNotNull(context)

            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            nm?.notify(
                notificationId,
                notification
            )
        } catch (e: Throwable) {
            TAG.logErrorWithThrowable("ERROR!!! showNotification()", e)
            Unit
        }
    }

}
