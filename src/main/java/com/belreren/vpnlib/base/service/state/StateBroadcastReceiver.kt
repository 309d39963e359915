/*
 * Writes each parsed VPN state broadcast into a shared StateDelegate and then tells all of its
 * callbacks.
 */
package com.belreren.vpnlib.base.service.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.utils.Logger2

internal class StateBroadcastReceiver(private val stateHolder: StateDelegate) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val receivedState = ConnectionState.fromIntent(intent) ?: return
        Logger2.logDebug(stateHolder.tag, "saveState(state:${receivedState.name})")
        stateHolder.state = receivedState

        // The state is stored first because onStateChanged takes no argument, so listeners can
        // only see the new value by reading the holder.
        stateHolder.callbacks.forEach { it.onStateChanged() }
    }

}
