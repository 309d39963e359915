package code.data

/**
 * VPN state kept by the main data holder.
 */
data class VpnStatus(
    var isConnected: Boolean = false,
    var vpnWorkAutomaticallyFinished: Boolean = false
)
