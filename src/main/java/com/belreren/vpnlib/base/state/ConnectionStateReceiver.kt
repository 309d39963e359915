/*
 * Hands each state broadcast that parses into a ConnectionState to a StateStore; intents with
 * another action, no extra or an unknown name are dropped here without further logging.
 */
package com.belreren.vpnlib.base.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ConnectionStateReceiver(private val stateSaver: StateStore) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val receivedState = ConnectionState.fromIntent(intent) ?: return
        stateSaver.saveStateToLiveData(receivedState)
    }

}
