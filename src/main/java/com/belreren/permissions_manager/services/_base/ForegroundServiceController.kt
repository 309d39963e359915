/*
 * Moves a Service into and out of the foreground on Android O and later, using the notification id
 * and notification that the PermissionsManager host supplies for the service type.
 * startForegroundSafely records the id it used, and stopForegroundSafely reads that id to choose
 * how the notification is dropped and then clears it. Exceptions while starting are logged and not
 * thrown.
 */
package com.belreren.permissions_manager.services._base

import android.app.Service
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.services.ForegroundServiceType
import com.belreren.permissions_manager.utils.AppTools

internal class ForegroundServiceController(
    private val serviceType: ForegroundServiceType,
    private val service: Service) : Loggable {

    @get:JvmName("tagName") val TAG: String get() = tag

    /**
     * Set just before startForeground is called, even if that call then throws, and reset by
     * stopForegroundSafely.
     */
    private var notificationId: Int? = null

    fun startForegroundSafely() {
        AppTools.logDebug(TAG, "tryStartForeground($serviceType)")
        if (!AppTools.isOreoOrLater()) return
        runCatching {
            val id =
                PermissionsManager.instance.host.getServiceResultCode(serviceType)
            val notification =
                PermissionsManager.instance.host.createNotification(
                    service, id, serviceType
                )
            notificationId = id
            service.startForeground(id, notification)
        }.onFailure { t ->
            AppTools.logCrash(TAG, "ERROR!!! startForeground(${serviceType.name})", t)
        }
    }

    fun stopForegroundSafely() {
        AppTools.logDebug(TAG, "tryStopForeground()")
        if (!AppTools.isOreoOrLater()) return
        // If the stored id still equals the host's code, the notification is removed; otherwise it
        // is detached. With no stored id it is removed. Example: stored 5 and the host returns 5,
        // so it is removed.
        service.stopForeground(notificationId?.let {
            if (it == PermissionsManager.instance.host.getServiceResultCode(serviceType))
                Service.STOP_FOREGROUND_REMOVE
            else Service.STOP_FOREGROUND_DETACH
        } ?: Service.STOP_FOREGROUND_REMOVE)
        notificationId = null
    }
}
