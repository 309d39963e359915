package code.view_model

import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.data.VpnStatusData

/**
 * Status listener of a connection attempt: a DISCONNECTED status is reported as VpnConnectionFailed.
 */
internal class ErrorResultForwarder(
    private val callback: (UiState) -> Any?,
) : (VpnStatusData) -> Unit {

    override fun invoke(status: VpnStatusData) {
        if (status.connectionState == ConnectionState.DISCONNECTED) {
            callback.invoke(VpnConnectionFailed)
        }
    }
}
