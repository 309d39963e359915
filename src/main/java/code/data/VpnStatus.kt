package code.data

import android.graphics.Bitmap

/**
 * VPN state kept by the main data holder: the server in use and its country's flag.
 */
data class VpnStatus(
    var isConnected: Boolean = false,
    var vpnWorkAutomaticallyFinished: Boolean = false,
    var currentServer: ServerVPN? = null,
    var currentServerCountryFlag: Bitmap? = null
)
