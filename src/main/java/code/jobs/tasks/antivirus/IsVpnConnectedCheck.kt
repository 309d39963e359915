package code.jobs.tasks.antivirus

import code.utils.AppComponents

object IsVpnConnectedCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        // The state is read fresh on every call and never cached.
        return AppComponents.vpnManager().currentState().isConnected
    }
}
