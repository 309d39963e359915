/*
 * True only when the VPN manager reports CONNECTED; any other state gives false.
 */
package code.jobs.tasks.antivirus

import code.utils.AppState.AppProvider
import com.belreren.vpnlib.base.state.ConnectionState
object IsVpnConnectedCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        return AppProvider.vpnManager.getConnectionState() == ConnectionState.CONNECTED
    }
}
