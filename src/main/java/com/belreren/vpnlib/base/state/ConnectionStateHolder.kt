/*
 * Implements StateStore by passing each saved ConnectionState straight to the D instance held in
 * the liveData field.
 */
package com.belreren.vpnlib.base.state

import androidx.lifecycle.D

internal class ConnectionStateHolder : StateStore {

    val liveData = D<ConnectionState>()

    override fun saveStateToLiveData(state: ConnectionState) {
        liveData.i(state)
    }

}
