/*
 * Coordinates a VPN connection with a stored expiry timestamp, its status notification and two
 * alarms. The constructor sets the companion's instance and points PreferencesHolder at the app's
 * preferences file. It also registers a local receiver that fans remaining-time broadcasts out to
 * workRemainingListeners, and observes the connection state. On CONNECTED the observer arms the
 * extend-work and exact-stop alarms from the expiry; on DISCONNECTED it cancels the notification
 * and zeroes the expiry. setExpiredTime stores a new expiry and, while connected, reschedules both
 * alarms. buildNotification reads that expiry and the expirationScheduled flag to choose which
 * notification builder to call.
 */
package com.belreren.vpnlib

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.D
import com.belreren.vpnlib.base.settings.NotificationSettings
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.config.VpnConfig
import com.belreren.vpnlib.data.VpnStatusData
import com.belreren.vpnlib.data.VpnWorkRemainingInfo
import com.belreren.vpnlib.jobs.receivers.ExtendVpnWorkReceiver
import com.belreren.vpnlib.jobs.receivers.StartExactStopVpnWorkTimerReceiver
import com.belreren.vpnlib.shadowsocksr.connection.ShadowsocksRBaseVpnConnection
import com.belreren.vpnlib.utils.DateFormatter
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.NotificationPoster
import com.belreren.vpnlib.utils.PreferencesHolder
import com.belreren.vpnlib.utils.VpnWorkAction
import com.belreren.vpnlib.utils.interfaces.ContextProvider
import com.belreren.vpnlib.utils.interfaces.TagProvider
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern

class VpnManager(
    private val config: VpnConfig,
    val callback: ContextProvider
) : NotificationSettings {
    companion object : TagProvider {
        /**
         * Reading instance before any VpnManager is constructed throws
         * UninitializedPropertyAccessException. The companion's helpers also rely on
         * PreferencesHolder.sharedPreferences, which is set in init.
         */
        lateinit var instance: VpnManager
        /**
         * Expiry in epoch milliseconds as written by setExpiredTime; 0 means none is set.
         */
        fun readExpiredTime() =
            PreferencesHolder.sharedPreferences.getLong("EXPIRED_TIME_USE_VPN", 0L)
        /**
         * Runs the system ping binary once with a 1-second wait and returns the first time=N value
         * as an int, or -1 if there is no match. It blocks until ping's output closes. A process
         * that cannot start throws, and pingTimeMean absorbs that.
         */
        fun pingTime(ip: String): Int { // ms
            val runtime = Runtime.getRuntime()
            val forName = runtime.exec(arrayOf("/system/bin/ping", "-c", "1", "-W", "1", ip))
            val bufferedReader = BufferedReader(InputStreamReader(forName.inputStream))
            val buffer = CharArray(4096)
            val output = StringBuffer()
            var read: Int
            while (true) {
                read = bufferedReader.read(buffer)
                // read returns -1 at end of stream, so the loop ends there.
                if (read <= 0) {
                    break
                }
                output.append(buffer, 0, read)
            }
            bufferedReader.close()
            val text = output.toString()
            // Captures only the digits before any decimal point; for example, "ttl=57 time=12.3
            // ms" gives 12.
            val pattern = Pattern.compile("time=(\\d{0,5})")
            val matcher = pattern.matcher(text)
            return if (matcher.find()) {
                val time = matcher.group(1)?.toInt()
                time ?: -1
            } else {
                -1
            }
        }
        /**
         * [pingTime], where a ping that can't be run counts as no answer (-1).
         */
        fun pingTimeMean(ip: String): Int = runCatching { pingTime(ip) }.getOrDefault(-1)
        /**
         * Writes 0 with commit, so readExpiredTime reports no expiry as soon as this returns. The
         * DISCONNECTED branch of the state observer calls it.
         */
        fun resetExpiredTime() {
            Logger2.instance.logInfo(TagProvider.resolveTag(this), "resetVpnExpiredTime()")
            PreferencesHolder.sharedPreferences.edit(commit = true) {
                putLong("EXPIRED_TIME_USE_VPN", 0L)
            } ?: PreferencesHolder.sharedPreferences.edit(commit = true) {
                remove("EXPIRED_TIME_USE_VPN")
            }
        }
    }
    /**
     * The same id that clearNotifications cancels, so both refer to one notification.
     */
    override fun getNotificationId(): Int =
        config.notificationWrapper.c
    /**
     * Returns the stored absolute expiry (epoch milliseconds, 0 when unset), not a remaining
     * duration.
     */
    override fun getTimeoutMillis(): Long =
        readExpiredTime()
    /**
     * Property initialisers run in textual order, so this is built before init assigns
     * PreferencesHolder.sharedPreferences and sets instance.
     */
    val connection = ShadowsocksRBaseVpnConnection(
        callback.context, this@VpnManager
    )
    internal val statusListeners = ArrayList<(VpnStatusData) -> Unit>()
    /**
     * Each listener gets a fresh VpnWorkRemainingInfo for every remaining-time broadcast.
     */
    private val workRemainingListeners = ArrayList<(VpnWorkRemainingInfo) -> Unit>()
    internal var statusText = ""
    /**
     * buildNotification offers a remaining time only while this is true. setupVpnAlarms2 clears
     * it. The state observer sets it true for CONNECTED, DISCONNECTED and DISCONNECTING, and false
     * for CONNECTING.
     */
    var expirationScheduled = false
    /**
     * Private and never reassigned, so updateRemainingTimer always passes 1 to D.b.
     */
    private var remainingTimerStep = 1

    init {
        instance = this@VpnManager
        val context = callback.context
        // Mode 0 is Context.MODE_PRIVATE; the file name is the package name plus "_PREFERENCES".
        PreferencesHolder.sharedPreferences =
            context.getSharedPreferences(context.packageName + "_PREFERENCES", 0)
        Logger2.debugEnabled = config.showLogs

        val vpnWorkRemainingInfoBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == "VPN_WORK_REMAINING_BROADCAST_ACTION") {
                    val remainingTimeMillis = intent.getLongExtra(
                        "VPN_WORK_REMAINING_TIME_BROADCAST_EXTRA", 0L
                    )
                    val isVpnWorkEnd =
                        intent.getBooleanExtra("VPN_WORK_IS_END_BROADCAST_EXTRA", false)
                    // Extension is offered only while work has not ended and the remaining time is
                    // within the configured window. With a 600000 ms window, 300000 ms remaining
                    // allows it and 900000 does not. A missing time extra reads as 0, so it allows
                    // extension unless the end flag is set.
                    val canExtendVpnWork =
                        (!isVpnWorkEnd && config.availableTimeToExtendConnection >= remainingTimeMillis)

                    Logger2.instance.logDebug(
                        TagProvider.resolveTag(Companion),
                        "onReceiveVpnWorkRemainingData($remainingTimeMillis, $canExtendVpnWork, $isVpnWorkEnd)"
                    )
                    // Building a new info object per listener keeps one listener's changes from
                    // reaching another.
                    workRemainingListeners.forEach { listener ->
                        val info = VpnWorkRemainingInfo()
                        info.remainingTimeMillis = remainingTimeMillis
                        info.canExtendVpnWork = canExtendVpnWork
                        info.isVpnWorkEnd = isVpnWorkEnd
                        listener(info)
                    }
                }
            }
        }
        val stateObserver = Observer<ConnectionState> { connectionStatus ->
            when (connectionStatus) {
                ConnectionState.CONNECTED -> {
                    // setupVpnAlarms2 resets expirationScheduled to false, so the assignment after
                    // these calls is what leaves it true while connected.
                    setupVpnAlarms2()
                    setupExactStopAlarm()
                    expirationScheduled = true
                }
                ConnectionState.DISCONNECTED -> {
                    // After this, the stored expiry is 0 and no timer is offered until
                    // setExpiredTime stores a new one.
                    clearNotifications()
                    resetExpiredTime()
                    expirationScheduled = true
                }
                ConnectionState.CONNECTING -> {
                    expirationScheduled = false
                }
                ConnectionState.DISCONNECTING -> {
                    expirationScheduled = true
                }
                else -> {}
            }
        }

        // A LocalBroadcastManager registration, so only broadcasts sent in-process through that
        // same manager arrive.
        LocalBroadcastManager.getInstance(callback.context).registerReceiver(
            vpnWorkRemainingInfoBroadcastReceiver,
            IntentFilter("VPN_WORK_REMAINING_BROADCAST_ACTION")
        )
        // observeForever needs no lifecycle owner and must be called on the main thread. If the
        // LiveData already holds a value, it is delivered right away, so alarms may be armed
        // during construction.
        connection.getCurrentConnectionStateLivaData().observeForever(stateObserver)
    }

    /**
     * useTimer tests the live connection state, while the WAITING check uses the state argument.
     * notificationTemplate.e, which also receives the remaining milliseconds, is called only when
     * the expiry is still ahead and expirationScheduled is true; for example, an expiry 90000 ms
     * away passes 90000. An expiry of 0 or one already past falls through to
     * notificationTemplate.f.
     */
    override fun buildNotification(state: ConnectionState): Notification {
        Logger2.instance.logDebug(
            TagProvider.resolveTag(Companion),
            "getStatusNotification(state:${state.name})"
        )
        val notificationTemplate = config.notificationWrapper
        val context = callback.context
        val notificationStatusData =
            VpnStatusData(state, statusText)

        val useTimer = (getConnectionState() !in listOf(
            ConnectionState.CONNECTING,
            ConnectionState.DISCONNECTING,
            ConnectionState.DISCONNECTED
        ))
        val msRemainingTimer = if (useTimer) {
            val remaining = readExpiredTime() - System.currentTimeMillis()
            if (expirationScheduled && remaining > 0L) remaining else null
        } else {
            null
        }
        if (ConnectionState.WAITING != state && msRemainingTimer != null) {
            return notificationTemplate.e(
                context, notificationStatusData, msRemainingTimer
            )
        }
        return notificationTemplate.f(context, notificationStatusData)
    }

    /**
     * hides notification by [NotificationPoster]
     */
    fun clearNotifications() {
        // Cancels the id directly through the system NotificationManager;
        // NotificationPoster.instance only supplies a log tag. A missing service is skipped, and
        // exceptions from the cancel step are logged.
        val logger = Logger2.instance
        logger.logDebug(
            TagProvider.resolveTag(Companion),
            "clearRelatedToVpnNotifications()"
        )
        val poster = NotificationPoster.instance
        val context = callback.context
        val notificationId = config.notificationWrapper.c

        try {
            logger.logDebug(
                TagProvider.resolveTag(poster),
                "hideNotificationById()"
            )
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as? NotificationManager

            notificationManager?.cancel(notificationId)
        } catch (ex: Throwable) {
            logger.logErrorWithThrowable(
                TagProvider.resolveTag(poster),
                "ERROR!!! hideNotificationById()", ex
            )
        }
    }

    /**
     * A LiveData that holds no value yet counts as DISCONNECTED.
     */
    fun getConnectionState() = connection.getCurrentConnectionStateLivaData().value ?: ConnectionState.DISCONNECTED

    /**
     * A timestamp already in the past is logged and ignored, keeping the old expiry. Otherwise the
     * new one is committed synchronously, before the state check below.
     */
    fun setExpiredTime(timeStamp: Long) {
        val currentTime = System.currentTimeMillis()

        if (timeStamp < currentTime) {
            Logger2.instance.logWarning(
                TagProvider.resolveTag(Companion), "cancel setVpnExpiredTime(${
                    DateFormatter.longToDateString(timeStamp)
                })")
            return
        }

        Logger2.instance.logInfo(
            TagProvider.resolveTag(Companion),
            "setVpnExpiredTime(${DateFormatter.longToDateString(timeStamp)})")

        PreferencesHolder.sharedPreferences.edit(commit = true) {
            putLong("EXPIRED_TIME_USE_VPN", timeStamp)
        } ?: PreferencesHolder.sharedPreferences.edit(commit = true) {
            remove("EXPIRED_TIME_USE_VPN")
        }

        // True for every state except DISCONNECTED and DISCONNECTING, including CONNECTING and
        // WAITING.
        val statusIsConnected = getConnectionState() != ConnectionState.DISCONNECTED &&
                getConnectionState() != ConnectionState.DISCONNECTING

        if (statusIsConnected) {
            updateRemainingTimer()
            Logger2.instance.logDebug(
                TagProvider.resolveTag(Companion),
                "stopExactStopVpnWorkTimer()"
            )
            connection.stopExactStopVpnWorkTimer()

            setupExactStopAlarm()

            // setupVpnAlarms2 leaves expirationScheduled false here, so buildNotification passes
            // no remaining time until the state observer sets it true again.
            setupVpnAlarms2()
        }
    }

    /**
     * Schedules a broadcast to StartExactStopVpnWorkTimerReceiver 60000 ms before the stored
     * expiry, so an expiry T gives T − 60000. Nothing happens when the expiry is 0 or past. Only
     * the expiry is compared with now, so an expiry under a minute away gives a start time already
     * past, which is still passed to Logger2.setAlarm.
     */
    fun setupExactStopAlarm() {
        val time = readExpiredTime()
        val startTime = time - 60000L
        Logger2.instance.logDebug(
            TagProvider.resolveTag(Companion),
            "setupExactStopVpnWorkAlarm(startTime:$startTime)"
        )

        if (time > System.currentTimeMillis()) {
            val context = callback.context
            Logger2.instance.logInfo(
                TagProvider.resolveTag(StartExactStopVpnWorkTimerReceiver),
                "setAlarm(${DateFormatter.longToDateTimeString(context, startTime)})"
            )
            Logger2.instance.logDebug(
                TagProvider.resolveTag(StartExactStopVpnWorkTimerReceiver),
                "cancelAlarm()"
            )
            val action = VpnWorkAction.START_EXACT_STOP_VPN_WORK_TIMER
            // The cancel and set PendingIntents match in request code, component and flags, so
            // Logger2.cancelAlarm is given the same alarm identity that is set again below.
            // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
            val cancelIntent = PendingIntent.getBroadcast(
                context, action.requestCode,
                Intent(context, StartExactStopVpnWorkTimerReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            Logger2.instance.cancelAlarm(context, cancelIntent)
            val alarmIntent = PendingIntent.getBroadcast(
                context, action.requestCode,
                Intent(context, StartExactStopVpnWorkTimerReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            Logger2.instance.setAlarm(context, startTime, alarmIntent)
        }
    }

    /**
     * Follows the same pattern for ExtendVpnWorkReceiver, timed availableTimeToExtendConnection ms
     * before expiry; with a 600000 ms window, expiry T fires at T − 600000. If that moment has
     * passed, including when the expiry is 0, nothing is scheduled. expirationScheduled is cleared
     * first in every case.
     */
    fun setupVpnAlarms2() {
        Logger2.instance.logDebug(
            TagProvider.resolveTag(Companion),
            "setupVpnAlarms()"
        )
        expirationScheduled = false
        val startTime = readExpiredTime() - config.availableTimeToExtendConnection
        if (startTime > System.currentTimeMillis()) {
            val context = callback.context
            Logger2.instance.logInfo(
                TagProvider.resolveTag(ExtendVpnWorkReceiver),
                "setAlarm(${DateFormatter.longToDateTimeString(context, startTime)})"
            )
            Logger2.instance.logDebug(
                TagProvider.resolveTag(ExtendVpnWorkReceiver),
                "cancelAlarm()"
            )
            val action = VpnWorkAction.EXTEND_VPN_WORK
            val cancelIntent = PendingIntent.getBroadcast(
                context, action.requestCode,
                Intent(context, ExtendVpnWorkReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            Logger2.instance.cancelAlarm(context, cancelIntent)
            val alarmIntent = PendingIntent.getBroadcast(
                context, action.requestCode,
                Intent(context, ExtendVpnWorkReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            Logger2.instance.setAlarm(context, startTime, alarmIntent)
        }
    }

    /**
     * Does nothing when DISCONNECTED. Otherwise it passes D.b(remainingTimerStep) to the
     * connection. DISCONNECTING is not excluded here, although setExpiredTime calls this only
     * outside that state.
     */
    fun updateRemainingTimer() {
        Logger2.instance.logDebug(
            TagProvider.resolveTag(Companion),
            "tryToUpdateVpnWorkRemainingTimer()"
        )
        if (getConnectionState() == ConnectionState.DISCONNECTED) {
            return
        }
        val timerInterval = D.b(remainingTimerStep)
        connection.updateVpnWorkRemainingTimer(timerInterval)
    }
}
