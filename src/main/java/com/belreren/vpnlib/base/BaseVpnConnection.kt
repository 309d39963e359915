/*
 * Drives a VPN service of type T from the client side. Each command builds an explicit Intent to
 * that service class, marks it with an ACTION_EXTRA string plus any parameters, and starts it as a
 * foreground service on API 26+ or a plain service below that. Connection state lives in a
 * ConnectionStateHolder, and a receiver built around that holder is registered for the local
 * broadcast action that tryUpdateState sends. The notification settings are stored in a shared
 * holder at construction and read back from there whenever a state notification is posted.
 */
package com.belreren.vpnlib.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import code.utils.extensions.ExtensionsHolder
import com.belreren.vpnlib.base.configuration.IVpnConfiguration
import com.belreren.vpnlib.base.service.BaseVpnService
import com.belreren.vpnlib.base.settings.NotificationSettings
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.base.state.ConnectionStateHolder
import com.belreren.vpnlib.base.state.ConnectionStateReceiver
import com.belreren.vpnlib.base.state.StateStore
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.NotificationPoster
import kotlin.reflect.KClass

abstract class BaseVpnConnection<T : BaseVpnService<*>> (
    private val context: Context,
    private val clazz: KClass<T>,
    notificationSettings: NotificationSettings
) : StateStore {

    private val stateHolder = ConnectionStateHolder()

    init {
        // Stored globally because tryUpdateState reads the settings from ExtensionsHolder, not
        // from this constructor argument.
        ExtensionsHolder.notificationSettings = notificationSettings
        // Registration runs during construction, so the receiver already listens before any start
        // or stop call is made.
        initConnectionStateChangedListener(context)
        Logger2.instance.logInfo("BaseVpnConnection", "currentConnectionStateLivaData on init:${getCurrentConnectionStateLivaData().value}")
    }

    /**
     * Any failure to start is only printed and then swallowed, so callers get no signal that the
     * command was not delivered.
     */
    private fun tryToStartService(intent: Intent) {
        try {
            // On API 26 and above, starting a service from the background needs
            // startForegroundService, and the service must then call startForeground.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    open fun getCurrentConnectionStateLivaData(): LiveData<ConnectionState> {
        return stateHolder.liveData
    }

    /**
     * Uses the same action string that tryUpdateState broadcasts, so state broadcasts sent from
     * here also reach this receiver.
     */
    open fun initConnectionStateChangedListener(ctx: Context) {
        val receiver = ConnectionStateReceiver(stateHolder)
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, IntentFilter("VPN_STATE_BROADCAST_ACTION"))
    }

    open fun tryUpdateState(ctx: Context, newState: ConnectionState) {
        val currentState = stateHolder.liveData
        Logger2.instance.logDebug("IConnectionState", "tryUpdateState(current:${currentState.value?.name}, newState:${newState.name})")
        // Repeated states are filtered: if the LiveData already holds newState, no notification is
        // posted and no broadcast is sent. A null current value, meaning nothing has been saved
        // yet, never equals a state, so the first update always goes through.
        if (currentState.value != newState) {
            ExtensionsHolder.notificationSettings?.let {
                // A null notification for a state means nothing is posted, but the broadcast below
                // is still sent.
                it.buildNotification(newState)?.let { notification ->
                    NotificationPoster.instance.showNotification2(ctx, it.getNotificationId(), notification)
                }
            }
            // The state is sent as its enum name, and the LiveData is not set here directly.
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent("VPN_STATE_BROADCAST_ACTION").putExtra("VPN_STATE_BROADCAST_KEY", newState.name))
        }
    }

    fun isVpnServiceRunning(): Boolean {
        return isServiceRunning(ExtensionsHolder.toJavaClass(clazz))
    }

    /**
     * Matches each running service by its fully qualified class name, and any exception yields
     * false. From API 26, getRunningServices reports only the caller's own services.
     */
    private fun isServiceRunning(yourService: Class<*>): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.getRunningServices(Integer.MAX_VALUE)
                .forEach {
                    if (yourService.name == it.service.className) {
                        return true
                    }
                }
        } catch (ignored: Exception) {
        }
        return false
    }

    override fun saveStateToLiveData(state: ConnectionState) {
        stateHolder.saveStateToLiveData(state)
    }

    fun start(
        configuration: IVpnConfiguration,
        timerInterval: Long,
        allowedApps: Array<String> = emptyArray()
    ) {
        val intent = Intent(context, ExtensionsHolder.toJavaClass(clazz))
        intent.putExtra("ACTION_EXTRA", "START")
        intent.putExtra("CONFIG_EXTRA", configuration)
        // Sent under the same key that updateVpnWorkRemainingTimer uses to change the interval
        // later.
        intent.putExtra("VPN_WORK_REMAINING_TIMER_INTERVAL", timerInterval)
        intent.putExtra("ALLOWED_APPS_EXTRA", allowedApps)
        tryToStartService(intent)
    }

    fun startExactStopVpnWorkTimer() {
        val intent = Intent(context, ExtensionsHolder.toJavaClass(clazz))
        intent.putExtra("ACTION_EXTRA", "START_EXACT_STOP_VPN_WORK_TIMER")
        tryToStartService(intent)
    }

    fun stop() {
        // DISCONNECTING is broadcast before the STOP intent is sent, so observers see it even if
        // the service fails to start.
        tryUpdateState(context, ConnectionState.DISCONNECTING)
        val intent = Intent(context, ExtensionsHolder.toJavaClass(clazz))
        intent.putExtra("ACTION_EXTRA", "STOP")
        tryToStartService(intent)
    }

    fun stopExactStopVpnWorkTimer() {
        val intent = Intent(context, ExtensionsHolder.toJavaClass(clazz))
        intent.putExtra("ACTION_EXTRA", "STOP_EXACT_STOP_VPN_WORK_TIMER")
        tryToStartService(intent)
    }

    fun updateVpnWorkRemainingTimer(updatedVpnWorkRemainingTimerInterval: Long) {
        val intent = Intent(context, ExtensionsHolder.toJavaClass(clazz))
        intent.putExtra("ACTION_EXTRA", "UPDATE_VPN_WORK_REMAINING_TIMER")
        intent.putExtra("VPN_WORK_REMAINING_TIMER_INTERVAL", updatedVpnWorkRemainingTimerInterval)
        tryToStartService(intent)
    }
}
