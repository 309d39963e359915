/*
 * Labels a category of VPN servers, can hold nested categories in its mutable expandableItemsList,
 * and maps each category to a localized string.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.FileSizeHelper

data class ServerVPNType(
    val type: Type,
    val serversList: List<ServerVPN> = ArrayList(),
    val expandableItemsList: MutableList<ServerVPNType> = ArrayList(),
) {
    enum class Type {
        CURRENT_VPN,
        FREE_VPN,
        VIP_VPN,
        ALL
    }

    /**
     * The when has no else branch, so adding a Type fails to compile until it gets a label here.
     */
    fun getName(): String = when (type) {
        Type.CURRENT_VPN -> FileSizeHelper.getString2(R.string.current_server)
        Type.FREE_VPN -> FileSizeHelper.getString2(R.string.free_servers_text)
        Type.VIP_VPN -> FileSizeHelper.getString2(R.string.vip_servers_text)
        Type.ALL -> FileSizeHelper.getString2(R.string.servers)
    }
}
