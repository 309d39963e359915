/*
 * Groups a named list of servers of one ServerVPNType.Type, with its sort setting, as a single VPN
 * list item.
 */
package code.data

import code.list.item.vpn.VpnItemMarker

data class ServerVPNBlock(val type: ServerVPNType.Type, val name: String, val serversList: List<ServerVPN> = ArrayList(), val sort: SortVpnServers?) : VpnItemMarker {

    val isPingInProgress: Boolean
        get() = serversList.isPingInProgress()
}
