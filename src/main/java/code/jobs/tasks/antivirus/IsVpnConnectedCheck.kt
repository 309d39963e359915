package code.jobs.tasks.antivirus

import code.utils.AppState.AppProvider
object IsVpnConnectedCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        // The state is read fresh on every call and never cached.
        return AppProvider.vpnManager.currentState().isConnected
    }
}
