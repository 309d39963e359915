/*
 * Lists the VPN connection states and parses them back from broadcast intents that carry a state
 * name under a fixed extra key.
 */
package com.belreren.vpnlib.base.state

import android.content.Intent
import com.belreren.vpnlib.utils.Logger2

enum class ConnectionState {

    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING,
    WAITING;

    /**
     * Only CONNECTED and WAITING count as having a VPN connection; CONNECTING, DISCONNECTED and
     * DISCONNECTING do not.
     */
    fun hasVpnConnection(): Boolean = when(this) {
        CONNECTED -> true
        WAITING -> true
        else -> false
    }

    companion object {

        const val VPN_STATE_BROADCAST_ACTION = "VPN_STATE_BROADCAST_ACTION"
        const val VPN_STATE_BROADCAST_KEY = "VPN_STATE_BROADCAST_KEY"

        /**
         * Returns null for another action or a missing extra; an unknown name such as "PAUSED"
         * makes valueOf throw, which is caught, logged and also turned into null.
         */
        fun fromIntent(intent: Intent) = try {
            if (intent.action != VPN_STATE_BROADCAST_ACTION) {
                null
            } else {
                val stateName = intent.getStringExtra(VPN_STATE_BROADCAST_KEY)
                if (stateName == null) {
                    null
                } else {
                    ConnectionState.valueOf(stateName)
                }
            }
        } catch(t: Throwable) {
            Logger2.logErrorWithThrowable("ConnectionState", "ERROR!!! extractState", t)
            null
        }

    }
}
