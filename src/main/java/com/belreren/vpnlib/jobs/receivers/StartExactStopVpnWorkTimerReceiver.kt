/*
 * Starts the exact stop timer on the VpnManager singleton's connection when its broadcast arrives;
 * the context serves only as a null guard and is otherwise unused.
 */
package com.belreren.vpnlib.jobs.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.interfaces.TagProvider

internal class StartExactStopVpnWorkTimerReceiver : BroadcastReceiver() {

    private val logTag = StartExactStopVpnWorkTimerReceiverTag()

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.logDebug(logTag.tag, "onReceive()")
        // On a null context no timer starts; a fresh Throwable is logged so the error entry
        // carries the current stack trace.
        context?.let {
            val manager = VpnManager.instance
            // Logged under VpnManager's tag rather than this receiver's, so the entry appears with
            // the manager's own log lines.
            Logger2.logDebug(VpnManager.tag, "startExactStopVpnWorkTimer()")
            manager.connection.startExactStopVpnWorkTimer()
        } ?: Logger2.logErrorWithThrowable(logTag.tag, "ERROR!!! tryToStartExactStopVpnWorkTimer()", Throwable())
    }

    class StartExactStopVpnWorkTimerReceiverTag : TagProvider

    companion object : TagProvider

}
