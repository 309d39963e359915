/*
 * On a broadcast, marks expiration as scheduled on the VpnManager singleton and then refreshes the
 * VPN notification from the received context.
 */
package com.belreren.vpnlib.jobs.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.VpnStatusNotifier
import com.belreren.vpnlib.utils.interfaces.TagProvider

internal class ExtendVpnWorkReceiver : BroadcastReceiver() {

    private val logTag = ExtendVpnWorkReceiverTag()

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.logDebug(logTag.tag, "onReceive()")
        // A null context leaves the flag untouched and only logs an error, since the notification
        // call needs a Context.
        context?.let {
            // The flag is set before the notification is redrawn, so any read of it inside
            // showVpnNotification2 already sees true.
            VpnManager.instance.expirationScheduled = true
            VpnStatusNotifier.showVpnNotification2(it)
        } ?: Logger2.logError(logTag.tag, "onReceive() -> context null")

    }

    class ExtendVpnWorkReceiverTag : TagProvider

    companion object : TagProvider

}
