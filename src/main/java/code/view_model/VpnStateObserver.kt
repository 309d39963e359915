package code.view_model

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.jobs.receivers.ExtendVpnWorkReceiver
import com.belreren.vpnlib.jobs.receivers.StartExactStopVpnWorkTimerReceiver
import com.belreren.vpnlib.utils.RequestCode
import com.belreren.vpnlib.utils.VpnTools

private class VpnStateObserver(
    private val vpnManager: VpnManager
) : Observer<ConnectionState> {

    override fun onChanged(state: ConnectionState) {
        // Acts on the manager's current state, not on the value passed in.
        VpnTools.logI(VpnManager.TAG, "receive new vpn state -> ${vpnManager.connectionState}")

        when (vpnManager.connectionState) {

            ConnectionState.DISCONNECTED -> {
                // On disconnect, clears the notifications and cancels both VPN alarms.
                VpnManager.clearNotifications()
                val context: Context = vpnManager.contextProvider.getContext()

                // Отменяем будильники VPN
                VpnTools.logD(VpnManager.TAG, "cancelVpnAlarms()")

                VpnTools.logD(ExtendVpnWorkReceiver.TAG, "cancelAlarm()")
                // To cancel the scheduled alarm, this must match it by request code and receiver
                // intent. FLAG_IMMUTABLE is required on Android 12 and later.
                val extendBroadcast = PendingIntent.getBroadcast(
                    context,
                    RequestCode.EXTEND_VPN_WORK.code,
                    Intent(context, ExtendVpnWorkReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                VpnTools.cancelAlarm(context, extendBroadcast)

                VpnTools.logD(StartExactStopVpnWorkTimerReceiver.TAG, "cancelAlarm()")
                val stopTimerBroadcast = PendingIntent.getBroadcast(
                    context,
                    RequestCode.START_EXACT_STOP_VPN_WORK_TIMER.code,
                    Intent(context, StartExactStopVpnWorkTimerReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                VpnTools.cancelAlarm(context, stopTimerBroadcast)
            }

            else -> {/*no action*/
            }

        }
    }
}
