/*
 * Counterpart of ExtendVpnWorkReceiver: on a broadcast it clears the expirationScheduled flag on
 * the VpnManager singleton and refreshes the VPN notification.
 */
package com.belreren.vpnlib.jobs.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.VpnStatusNotifier
import com.belreren.vpnlib.utils.interfaces.TagProvider

internal class ForceStopExtendVpnWorkReceiver : BroadcastReceiver() {

    private val logTag = ForceStopExtendVpnWorkReceiverTag()

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.logDebug(logTag.tag, "onReceive()")
        // Without a context nothing changes; only an error is logged.
        context?.let {
            // Cleared before the notification call, so a read of the flag inside
            // showVpnNotification2 already sees false.
            VpnManager.instance.expirationScheduled = false
            VpnStatusNotifier.showVpnNotification2(it)
        } ?: Logger2.logError(logTag.tag, "onReceive() -> context null")

    }

    class ForceStopExtendVpnWorkReceiverTag : TagProvider

}
