/*
 * Marks any given VPN status as finished automatically.
 */
package code.view_model

import code.data.VpnStatus

@Suppress("unused")
object VpnAutoFinishUpdater : (VpnStatus) -> Unit {
    override fun invoke(status: VpnStatus) {
        status.vpnWorkAutomaticallyFinished = true
    }
}
