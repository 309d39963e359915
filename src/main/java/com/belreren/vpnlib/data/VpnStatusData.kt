/*
 * Pairs a ConnectionState with a server name and compares by value over both fields.
 */
package com.belreren.vpnlib.data

import com.belreren.vpnlib.base.state.ConnectionState

class VpnStatusData(
    val connectionState: ConnectionState,
    val serverName: String
) {
    /**
     * Printed under the name ConnectionInfo.
     */
    override fun toString(): String {
        return "ConnectionInfo(connectionState=$connectionState, serverName=$serverName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VpnStatusData) return false

        if (connectionState != other.connectionState) return false
        if (serverName != other.serverName) return false

        return true
    }

    /**
     * Combines the field hashes as 31 * state hash + name hash, so objects equal under equals
     * above always share a hash code.
     */
    override fun hashCode(): Int {
        var result = connectionState.hashCode()
        result = 31 * result + serverName.hashCode()
        return result
    }

}
