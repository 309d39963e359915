/*
 * Holds the library settings: whether logs are shown, the time allowed for extending a connection,
 * and a notification wrapper.
 */
package com.belreren.vpnlib.config

import com.android.billingclient.api.v

data class VpnConfig(
    val showLogs: Boolean = true,
    val availableTimeToExtendConnection: Long,
    val notificationWrapper: v,
) {
    /**
     * Prints the three fields under the name VpnManagerConfig.
     */
    override fun toString(): String {
        return "VpnManagerConfig(showLogs=$showLogs, availableTimeToExtendConnection=$availableTimeToExtendConnection, notificationWrapper=$notificationWrapper)"
    }
}
