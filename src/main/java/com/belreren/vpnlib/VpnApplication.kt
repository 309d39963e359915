/*
 * Reaches the notification through appComponent.notification; instance must be set before use, and
 * buildNotification is asked for a fresh Notification for each time-left value.
 */
package com.belreren.vpnlib

import android.app.Notification

/**
 * The host application as the VPN library sees it: ExtendVpnWorkService takes the notification it
 * shows in the foreground from here. The host sets instance when it starts.
 */
interface VpnApplication {
    val appComponent: Component

    interface Component {
        val notification: WorkNotification
    }

    interface WorkNotification {
        val notificationId: Int

        /** The notification for the time left until the VPN work ends. */
        fun buildNotification(timeLeftMillis: Long): Notification
    }

    companion object {
        lateinit var instance: VpnApplication
    }
}
