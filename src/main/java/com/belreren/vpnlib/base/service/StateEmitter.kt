/*
 * Turns each connectivity value from the service's network listener into a state change: connected
 * maps to CONNECTED and lost connectivity to WAITING, both applied through changeState.
 */
package com.belreren.vpnlib.base.service

import com.belreren.vpnlib.base.configuration.IVpnConfiguration
import com.belreren.vpnlib.base.state.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter<T : IVpnConfiguration>(
    private val service: BaseVpnService<T>
) : FlowCollector<Boolean> {

    override suspend fun emit(isConnected: Boolean) {
        service.changeState(
            state = when (isConnected) {
                true -> ConnectionState.CONNECTED
                false -> ConnectionState.WAITING
            }
        )
    }
}
