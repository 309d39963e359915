/*
 * Refreshes the VPN status notification. It asks VpnManager for its notification id and for a
 * notification built from the current connection state, then posts it through NotificationPoster.
 */
package com.belreren.vpnlib.utils

import android.content.Context
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.utils.Logger2.logDebug
import com.belreren.vpnlib.utils.Logger2.logErrorWithThrowable
import com.belreren.vpnlib.utils.interfaces.TagProvider

object VpnStatusNotifier : TagProvider {

    /**
     * Because the id comes from VpnManager, each call replaces the same notification. A null
     * context or a failure inside VpnManager is caught, logged and returns Unit; otherwise the
     * result is NotificationPoster's.
     */
    @Suppress("DEPRECATION")
    fun showVpnNotification2(context: Context?): Unit? {
        return try {
            TAG.logDebug("showVpnNotification()")
            val ctx = requireNotNull(context)
            val notificationId = VpnManager.instance.notificationId
            val notification = VpnManager.instance.buildNotification(VpnManager.instance.getConnectionState())
            NotificationPoster.showNotification2(ctx, notificationId, notification)
        } catch (e: Throwable) {
            TAG.logErrorWithThrowable("ERROR!!! showVpnStatusNotification()", e)
            Unit
        }
    }

}
