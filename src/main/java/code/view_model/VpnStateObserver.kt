/*
 * Reacts to VPN connection state changes by tidying up after a disconnect. On DISCONNECTED it
 * clears the VPN notifications. Then, for both the extend-work receiver and the exact-stop-timer
 * receiver, it builds a broadcast PendingIntent and passes it to Logger2.cancelAlarm. Every other
 * state is ignored.
 */
package code.view_model

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.jobs.receivers.ExtendVpnWorkReceiver
import com.belreren.vpnlib.jobs.receivers.StartExactStopVpnWorkTimerReceiver
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.VpnWorkAction

private class VpnStateObserver(
    private val vpnManager: VpnManager
) : Observer<ConnectionState> {

    override fun onChanged(state: ConnectionState) {
        Logger2.logInfo(VpnManager.TAG, "receive new vpn state -> ${vpnManager.getConnectionState()}")

        // Both the log line and the decision use vpnManager's current state, not the value
        // delivered to onChanged.
        when (vpnManager.getConnectionState()) {

            ConnectionState.DISCONNECTED -> {
                vpnManager.clearNotifications()
                val context: Context = vpnManager.callback.getContext()

                // Отменяем будильники VPN
                Logger2.logDebug(VpnManager.TAG, "cancelVpnAlarms()")

                Logger2.logDebug(ExtendVpnWorkReceiver.TAG, "cancelAlarm()")
                // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request
                // code and receiver component before a new one is made, so anything still holding
                // the old one can no longer send it.
                val extendBroadcast = PendingIntent.getBroadcast(
                    context,
                    VpnWorkAction.EXTEND_VPN_WORK.requestCode,
                    Intent(context, ExtendVpnWorkReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                Logger2.cancelAlarm(context, extendBroadcast)

                Logger2.logDebug(StartExactStopVpnWorkTimerReceiver.TAG, "cancelAlarm()")
                val stopTimerBroadcast = PendingIntent.getBroadcast(
                    context,
                    VpnWorkAction.START_EXACT_STOP_VPN_WORK_TIMER.requestCode,
                    Intent(context, StartExactStopVpnWorkTimerReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                Logger2.cancelAlarm(context, stopTimerBroadcast)
            }

            else -> {/*no action*/
            }

        }
    }
}
