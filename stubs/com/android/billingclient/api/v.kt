// Stand-in for the VPN notification template that R8 merged into this package: c = notification
// id, d = the app's notification builder; e builds the variant with time left, f the plain one.
package com.android.billingclient.api

import android.app.Notification
import android.content.Context
import com.belreren.vpnlib.data.VpnStatusData

class v(
    @JvmField val c: Int,
    @JvmField val d: (VpnStatusData, Long?) -> Notification,
) {
    fun e(context: Context, data: VpnStatusData, remainingMillis: Long): Notification = d(data, remainingMillis)

    fun f(context: Context, data: VpnStatusData): Notification = d(data, null)

    override fun toString(): String = "VpnNotificationTemplate(notificationId=$c)"
}
