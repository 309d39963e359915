/*
 * Runs a VPN as an Android service whose tunnel work is left to subclasses through start and stop,
 * while this base handles commands, state, notifications and deadlines. Commands arrive as intents
 * in onStartCommand, keyed by ACTION_EXTRA, and either start the tunnel, stop it or manage the two
 * countdown timers. Each state change in this class goes through changeState, which refreshes the
 * notification and broadcasts the new state locally to the receiver registered in onCreate.
 * Connectivity changes from the network listener are collected on the main-thread scope and turned
 * into states by StateEmitter. STOP, a failed start, revocation and the exact deadline all shut
 * down through stopping, and onDestroy releases the timers, receiver and scope.
 */
package com.belreren.vpnlib.base.service

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.CountDownTimer
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import code.utils.extensions.ExtensionsHolder
import com.belreren.vpnlib.base.configuration.IVpnConfiguration
import com.belreren.vpnlib.base.networkListener.NetworkConnectivityListener
import com.belreren.vpnlib.base.networkListener.NetworkFlowSource
import com.belreren.vpnlib.base.service.state.StateBroadcastReceiver
import com.belreren.vpnlib.base.service.state.StateDelegate
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.base.state.StateListener
import com.belreren.vpnlib.base.vpnRemainingWork.RemainingWorkDelegate
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.NotificationPoster
import com.belreren.vpnlib.utils.interfaces.TagProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * The cast of the parcelled configuration to T in onStartCommand cannot be checked at runtime, so
 * its warning is silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseVpnService<T : IVpnConfiguration> :
    VpnService(),
    CoroutineScope,
    TagProvider {
    /**
     * Decides how tryStopForeground treats the notification: true detaches it so it stays visible
     * after the service ends, false removes it; only an explicit STOP or a failed start sets it to
     * false, and nothing resets it.
     */
    private var isAutomaticStopping: Boolean = true

    private val stateDelegate = StateDelegate()
    private val remainingWorkDelegate = RemainingWorkDelegate()
    /**
     * Reads and writes go straight to stateDelegate; tryUpdateState compares against this value to
     * skip broadcasting an unchanged state.
     */
    open var currentConnectionState: ConnectionState
        get() = stateDelegate.state
        set(value) {
            stateDelegate.state = value
        }

    private var networkListenerJob: Job? = null
    /**
     * Created on first use because getSystemService needs the service context, which is not
     * attached yet during field initialisation.
     */
    private val networkListener: NetworkFlowSource by lazy {
        NetworkConnectivityListener(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    /**
     * Set only by a START command; reading it before one arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: T
    /**
     * Counts down to the configured deadline and reports the remaining time each interval; each
     * start cancels the previous timer, so at most one runs.
     */
    private var vpnWorkRemainingTimer: CountDownTimer? = null
    /**
     * Counts down to the same deadline and calls stopping when it finishes; its ticks do nothing.
     */
    private var exactStopVpnWorkTimer: CountDownTimer? = null
    private var stateReceiver: StateBroadcastReceiver? = null

    /**
     * Does nothing when no notification settings are registered or buildNotification returns null
     * for this state.
     */
    private fun showNotification(state: ConnectionState) {
        ExtensionsHolder.notificationSettings?.let {
            val notification = it.buildNotification(state) ?: return

            NotificationPoster.instance.showNotification2(
                this,
                it.notificationId,
                notification
            )
        }
    }

    /**
     * timeoutMillis is treated as an absolute wall-clock time, so the countdown length is its
     * distance from now; a deadline 90 minutes ahead with an hourly interval first reports about
     * 5_400_000 ms, which roundMillisByInterval raises to 7_200_000.
     */
    private fun startVpnWorkRemainingTimer(intervalMillis: Long) {
        stopVpnWorkRemainingTimer()

        val timeoutMillis = ExtensionsHolder.notificationSettings?.timeoutMillis ?: -1L
        // A missing or non-positive deadline, or an interval of zero (the getLong default when the
        // extra is absent), leaves no timer running.
        if (timeoutMillis <= 0 || intervalMillis <= 0) return

        val borderMillis = timeoutMillis - System.currentTimeMillis()

        // If the deadline has already passed, borderMillis is not positive and the timer finishes
        // at once, reporting the end of work.
        vpnWorkRemainingTimer = object : CountDownTimer(borderMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                onVpnWorkTimeRemaining(
                    this@BaseVpnService,
                    roundMillisByInterval(millisUntilFinished, intervalMillis)
                )
            }

            override fun onFinish() {
                onVpnWorkEnd(this@BaseVpnService)
            }
        }.start()
    }

    private fun startExactStopVpnWorkTimer() {
        stopExactStopVpnWorkTimer()

        val timeoutMillis = ExtensionsHolder.notificationSettings?.timeoutMillis ?: -1L
        if (timeoutMillis <= 0) return

        val borderMillis = timeoutMillis - System.currentTimeMillis()

        // Ticks once per second only because CountDownTimer needs an interval; the work happens in
        // onFinish.
        exactStopVpnWorkTimer = object : CountDownTimer(borderMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                stopping()
            }
        }.start()
    }

    /**
     * Cancels any earlier collection first so two collectors never push competing states;
     * collection runs in this service's main-thread scope until cancelled.
     */
    private fun subscribeToNetworkStatus() {
        networkListenerJob?.cancel()
        networkListenerJob = launch {
            networkListener.observeConnection().collect(
                StateEmitter(this@BaseVpnService)
            )
        }
    }

    /**
     * On Android O and later a service started as a foreground service must call startForeground
     * promptly, so this runs on creation and on every command; without notification settings it is
     * skipped.
     */
    private fun tryStartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationSettings = ExtensionsHolder.notificationSettings ?: return

            Logger2.instance.logError(TAG, "tryStartForeground(${currentConnectionState.name})")

            startForeground(
                notificationSettings.notificationId,
                notificationSettings.buildNotification(currentConnectionState)
            )
        }
    }

    /**
     * Only acts on Android O and later, matching tryStartForeground.
     */
    private fun tryStopForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isAutomaticStopping) {
                stopForeground(STOP_FOREGROUND_DETACH)
            } else {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        }
    }

    private fun unsubscribeToNetworkStatus() {
        networkListenerJob?.cancel()
        networkListenerJob = null
    }

    /**
     * Used by this class and by StateEmitter; the notification is rebuilt even when the state is
     * unchanged, while tryUpdateState drops the broadcast in that case.
     */
    internal fun changeState(state: ConnectionState) {
        showNotification(state)
        tryUpdateState(this, state)
    }

    /**
     * Any throwable is logged and swallowed so the rest of onDestroy or stopping still runs.
     */
    private fun stopVpnWorkRemainingTimer() {
        try {
            vpnWorkRemainingTimer?.cancel()
            vpnWorkRemainingTimer = null
        } catch (e: Throwable) {
            Logger2.instance.logDebug(
                TAG,
                "ERROR!!! stopVpnWorkRemainingTimer()"
            )
        }
    }

    private fun stopExactStopVpnWorkTimer() {
        try {
            exactStopVpnWorkTimer?.cancel()
            exactStopVpnWorkTimer = null
        } catch (e: Throwable) {
            Logger2.instance.logDebug(
                TAG,
                "ERROR!!! stopExactStopVpnWorkTimer()"
            )
        }
    }

    /**
     * Drops every listener added through registerCallback.
     */
    open fun clear() {
        stateDelegate.callbacks.clear()
    }

    /**
     * Starts foreground first, then network observation and the local state receiver, which stay
     * active until onDestroy.
     */
    override fun onCreate() {
        Logger2.instance.logDebug(TAG, "onCreate()")

        super.onCreate()
        tryStartForeground()

        subscribeToNetworkStatus()
        subscribeToConnectionStateChanged(this)
    }

    /**
     * Cancelling coroutineContext last also ends any coroutine still launched on this scope.
     */
    override fun onDestroy() {
        Logger2.instance.logDebug(TAG, "onDestroy()")

        unsubscribeToNetworkStatus()
        stopVpnWorkRemainingTimer()
        stopExactStopVpnWorkTimer()
        stateReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        stateReceiver = null
        tryStopForeground()
        coroutineContext.cancel()

        super.onDestroy()
    }

    /**
     * Called when VPN permission is withdrawn; the notification follows the current
     * isAutomaticStopping value, which is true unless a STOP or failed start came earlier.
     */
    override fun onRevoke() {
        Logger2.instance.logDebug(TAG, "onRevoke()")
        stopping()

        super.onRevoke()
    }

    /**
     * Intents without extras, or with an unknown action, still get the default return value after
     * the foreground call.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        tryStartForeground()
        if (intent == null) return super.onStartCommand(intent, flags, startId)

        val extras = intent.extras ?: return super.onStartCommand(intent, flags, startId)

        val action = extras.getString(ACTION_EXTRA)
        Logger2.instance.logInfo(TAG, "command action:$action")
        when (action) {
            START -> {
                // A missing config extra makes !! throw NullPointerException; the value is stored
                // before start runs, so it stays set even if start fails.
                configuration = extras.getParcelable<Parcelable>(CONFIG_EXTRA)!! as T
                // Zero when the extra is absent, which disables the remaining-work timer.
                val vpnWorkRemainingTimerInterval = extras.getLong(
                    VPN_WORK_REMAINING_TIMER_INTERVAL
                )
                val allowedApps = extras.getStringArray(ALLOWED_APPS_EXTRA) ?: arrayOf()
                // On success the state becomes CONNECTED and the countdown starts; on failure the
                // service shuts down and removes its notification.
                start(configuration, allowedApps) {
                    if (it) {
                        changeState(ConnectionState.CONNECTED)
                        startVpnWorkRemainingTimer(vpnWorkRemainingTimerInterval)
                    } else {
                        isAutomaticStopping = false
                        stopping()
                    }
                }
            }
            STOP -> {
                isAutomaticStopping = false
                stopping()
            }
            // Restarts the remaining-work countdown with a new interval, measured from now to the
            // same deadline.
            UPDATE_VPN_WORK_REMAINING_TIMER -> {
                val vpnWorkRemainingTimerInterval = extras.getLong(
                    VPN_WORK_REMAINING_TIMER_INTERVAL
                )
                startVpnWorkRemainingTimer(vpnWorkRemainingTimerInterval)
            }
            START_EXACT_STOP_VPN_WORK_TIMER -> {
                startExactStopVpnWorkTimer()
            }
            // Cancels only the exact stop timer; the remaining-work timer keeps running.
            STOP_EXACT_STOP_VPN_WORK_TIMER -> {
                stopExactStopVpnWorkTimer()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Rounds the remaining time up to a whole minute or hour, depending on the tick interval
    private fun roundMillisByInterval(millisUntilFinished: Long, interval: Long): Long {
        // With a minute interval, remaining seconds round up to the next whole minute: 125_500 ms
        // gives 125 s, remainder 5, so 180_000 ms; 120_400 ms has remainder 0 and is returned
        // unchanged.
        if (interval == 60_000L) {
            val seconds = millisUntilFinished / 1000
            val minutesSeconds = TimeUnit.MINUTES.toSeconds(1L)
            val remainingSeconds = seconds.rem(minutesSeconds)
            if (remainingSeconds > 0) {
                return TimeUnit.SECONDS.toMillis((seconds + (minutesSeconds - remainingSeconds)))
            }
        } else if (interval == AlarmManager.INTERVAL_HOUR) {
            // With an hourly interval, whole minutes round up to the next hour: 5_430_000 ms is 90
            // minutes, remainder 30, so 7_200_000 ms.
            val seconds = (millisUntilFinished / 1000)
            val minutes = (seconds / 60)
            val minutesPerHour = TimeUnit.HOURS.toMinutes(1L)
            val remainingMinutes = minutes.rem(minutesPerHour)
            if (remainingMinutes > 0) {
                return (TimeUnit.MINUTES.toMillis(minutes + (minutesPerHour - remainingMinutes)))
            }
        }
        // Any other interval, or a value already on the boundary, passes through without rounding.
        return millisUntilFinished
    }
    /**
     * SupervisorJob keeps one failing child from cancelling the scope; Dispatchers.Main runs
     * launched collectors on the main thread, where changeState updates the notification and
     * broadcasts.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main

    /**
     * Open so subclasses can replace the local broadcast of the rounded remaining time.
     */
    open fun onVpnWorkTimeRemaining(context: Context, timeRemainingMillis: Long) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("VPN_WORK_REMAINING_BROADCAST_ACTION").apply {
                    putExtra(
                        "VPN_WORK_REMAINING_TIME_BROADCAST_EXTRA",
                        timeRemainingMillis)
                }
            )
    }

    /**
     * Uses the same action as the remaining-time broadcast, adding an end flag and a remaining
     * time of zero, so one receiver handles both.
     */
    open fun onVpnWorkEnd(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("VPN_WORK_REMAINING_BROADCAST_ACTION").apply {
                    putExtra(
                        "VPN_WORK_IS_END_BROADCAST_EXTRA",
                        true,
                    )
                    putExtra(
                        "VPN_WORK_REMAINING_TIME_BROADCAST_EXTRA",
                        0L)
                }
            )
    }

    open fun registerCallback(cb: StateListener) {
        stateDelegate.callbacks.add(cb)
    }

    /**
     * Called from onCreate; the receiver is kept in stateReceiver so onDestroy can unregister it.
     */
    open fun subscribeToConnectionStateChanged(ctx: Context) {
        val receiver = StateBroadcastReceiver(stateDelegate)
        stateReceiver = receiver
        val localBroadcastManager = LocalBroadcastManager.getInstance(ctx)
        localBroadcastManager.registerReceiver(receiver, IntentFilter(
            "VPN_STATE_BROADCAST_ACTION"
        ))
    }

    /**
     * Does not write stateDelegate itself; it only announces newState under
     * VPN_STATE_BROADCAST_KEY for whatever handles that action, such as the receiver given
     * stateDelegate in subscribeToConnectionStateChanged.
     */
    open fun tryUpdateState(ctx: Context, newState: ConnectionState) {
        Logger2.instance.logDebug(stateDelegate.TAG, "tryUpdateState(newState:${newState.name})")
        if (stateDelegate.state == newState) return

        val bm = LocalBroadcastManager.getInstance(ctx)
        val intent = Intent("VPN_STATE_BROADCAST_ACTION")
        intent.putExtra("VPN_STATE_BROADCAST_KEY", newState.name)
        bm.sendBroadcast(intent)
    }

    open fun unregisterCallback(cb: StateListener) {
        stateDelegate.callbacks.remove(cb)
    }
    /**
     * Extra keys and action names that callers put in intents read by onStartCommand.
     */
    companion object Static {
        const val CONNECT_SERVER_NAME_EXTRA = "CONNECT_SERVER_NAME_EXTRA"
        const val ACTION_EXTRA = "ACTION_EXTRA"
        const val CONFIG_EXTRA = "CONFIG_EXTRA"
        const val ALLOWED_APPS_EXTRA = "ALLOWED_APPS_EXTRA"
        const val VPN_WORK_REMAINING_TIMER_INTERVAL = "VPN_WORK_REMAINING_TIMER_INTERVAL"
        const val START = "START"
        const val STOP = "STOP"
        const val UPDATE_VPN_WORK_REMAINING_TIMER = "UPDATE_VPN_WORK_REMAINING_TIMER"
        const val START_EXACT_STOP_VPN_WORK_TIMER = "START_EXACT_STOP_VPN_WORK_TIMER"
        const val STOP_EXACT_STOP_VPN_WORK_TIMER = "STOP_EXACT_STOP_VPN_WORK_TIMER"
    }

    /**
     * Subclasses bring up the tunnel and must invoke callback with true or false, since that
     * decides between CONNECTED and shutdown.
     */
    abstract fun start(config: T, allowedApps: Array<String>, callback: (Boolean) -> Unit)
    abstract fun stop()

    /**
     * DISCONNECTING is announced and both timers cancelled before the subclass stop so neither
     * fires during teardown; DISCONNECTED follows, then the foreground state is dropped and
     * stopSelf leads to onDestroy.
     */
    private fun stopping() {
        changeState(ConnectionState.DISCONNECTING)
        stopVpnWorkRemainingTimer()
        stopExactStopVpnWorkTimer()

        stop()
        changeState(ConnectionState.DISCONNECTED)
        tryStopForeground()
        stopSelf()
    }
}
