/*
 * Puts a service into the foreground with a notification, then takes it out again, and remembers
 * which notification type is shown. startForeground uses a forced type and notification only when
 * both are given; otherwise it asks NotificationHelper for the action's default. stopForeground
 * reads the remembered type to decide whether the notification stays visible. Both return early
 * when Tools reports foreground services unsupported.
 */
package code.jobs.services

import android.app.Notification
import android.app.Service
import code.utils.interfaces.TaggedMarker
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class ForegroundNotificationManager(
    val type: LockServiceAction,
    val service: Service
) : TaggedMarker {
    override fun getTAG(): String =
        W1.r(this)

    /**
     * Null until a start succeeds, and null again after stopForeground.
     */
    var currentNotification: NotificationType? = null

    fun startForeground(forceNotification: NotificationType? = null, forceNotificationData: Notification? = null): Pair<NotificationType, Notification>? {
        if (!Tools.isForegroundServiceSupported()) {
            return null
        }

        try {
            // A forced notification needs both arguments; if only one is given, the default is
            // used.
            val (notificationType, notificationData) =
                if (forceNotification != null && forceNotificationData != null) {
                    forceNotification to forceNotificationData

                } else {
                    val (d, n) = NotificationHelper.getForegroundNotification(type)
                    d to n
                }

            currentNotification = notificationType
            service.startForeground(notificationType.id, notificationData)

            return notificationType to notificationData
        } catch (e: Throwable) {
            Tools.logE(W1.r(this), "ERROR!!! startForeground(${type.name})", e)
            return null
        }
    }

    fun start() = startForeground()

    fun stop() = stopForeground()

    fun stopForeground() {
        if (!Tools.isForegroundServiceSupported()) {
            return
        }

        // A type other than the action's own is detached and left visible. The action's own type,
        // or no type, is removed.
        val flags = currentNotification?.let {
            if (it != type.notificationType())
                Service.STOP_FOREGROUND_DETACH
            else
                Service.STOP_FOREGROUND_REMOVE
        } ?: Service.STOP_FOREGROUND_REMOVE

        service.stopForeground(flags)

        currentNotification = null
    }
}
