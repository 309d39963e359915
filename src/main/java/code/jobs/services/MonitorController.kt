/*
 * start first puts the service in the foreground through ForegroundNotificationManager. Then, on
 * Android N and later, it asks the system to rebind NotificationsBlockerService, but only if this
 * package is among the enabled notification listener packages. stop only leaves the foreground and
 * does not undo the rebind. The foreground manager is created with the controller, so start and
 * stop act on the same notification state.
 */
package code.jobs.services

import android.app.Service
import android.content.ComponentName
import android.os.Build
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationManagerCompat
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

/**
 * Keeps the monitor service in the foreground while it runs, and has the system rebind the
 * notification listener when the app holds notification access.
 */
class MonitorController(private val type: ServiceType, private val service: Service) {
    private val foregroundManager = ForegroundNotificationManager(type, service)

    fun start() {
        foregroundManager.startForeground()
        val listener = ComponentName(service, NotificationsBlockerService::class.java)
        // requestRebind exists only from API 24, so the version check keeps older devices from
        // calling a missing method. The package check skips the request when notification access
        // was never granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            NotificationManagerCompat.getEnabledListenerPackages(service).contains(service.packageName)
        ) {
            // Any failure of the rebind request is logged and swallowed, so start still returns
            // normally with the service in the foreground.
            try {
                NotificationListenerService.requestRebind(listener)
            } catch (e: Throwable) {
                Tools.Static.logE(W1.r(this), "ERROR!!! requestRebind()", e)
            }
        }
    }

    fun stop() {
        foregroundManager.stopForeground()
    }
}
