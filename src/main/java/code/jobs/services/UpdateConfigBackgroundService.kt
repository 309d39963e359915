/*
 * Foreground service that fetches app parameters from the API and retries through an hourly alarm
 * until it succeeds. Each start shows the foreground notification, runs doWork on the IO
 * dispatcher, then leaves the foreground and stops. A non-null config is saved, and the pending
 * alarm and stored alarm time are cleared. A missing config or an error calls scheduleNextRun
 * instead. The companion starts the service and builds the one PendingIntent that the alarm fires,
 * so cancelling and setting always refer to the same alarm.
 */
package code.jobs.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import code.AntivirusCleanerApp
import code.di.TaskFactory
import code.network.ApiRepository
import code.network.AppParams
import code.network.NetworkResult
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateConfigBackgroundService : BaseJobService(LockServiceAction.UPDATE_CONFIG) {
    /**
     * Assigned only in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiRepository: ApiRepository

    /**
     * Replaces the base setup, so onSetup and inject are not called for this service.
     */
    override fun setup(component: TaskFactory) {
        apiRepository = component.appComponent.apiRepositoryProvider.get()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun scheduleNextRun() {
        val key = AppSettings.SettingKey.ALARM_TIME_FOR_RUN_UPDATE_CONFIG_BACKGROUND_SERVICE

        // A saved time still in the future means an alarm is pending, so nothing is rescheduled.
        // Once the current time reaches or passes the saved time, a new alarm is set.
        if (System.currentTimeMillis() >= key.getLong(0L)) {
            // one hour from now
            val newAlarmTime = System.currentTimeMillis() + 3600000L

            val context = AppProvider.app

            val pi = createPendingIntent(context)
            // Cancels any alarm with the same PendingIntent before setting the new one.
            Tools.cancelAlarm(context, pi)

            Tools.setAlarm(newAlarmTime, pi)

            // Stored so that later calls skip rescheduling until this time passes.
            key.save(newAlarmTime)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            val action = intent?.action

            this.startForeground()

            // The notification is removed and the service stopped only after doWork returns,
            // whether it succeeded or took its error path.
            cs.scope.launch(Dispatchers.IO) {
                doWork(this@UpdateConfigBackgroundService)

                foregroundManager.value.stopForeground()

                stopSelf()
            }

            AppProvider.crashlytics.log("${W1.r(this)}, END onStartCommand($action)")
        } catch (e: Throwable) {
            Tools.logE(W1.r(this), "ERROR!!! onStartCommand()", e)
        }

        // The base returns START_NOT_STICKY. Its own launch runs the default doWork, which only
        // marks the service workless, so the base never stops this service itself.
        return super.onStartCommand(intent, flags, startId)
    }

    companion object ServiceLauncher : TaggedMarker {
        const val ACTION_RUN =
            "antivirus.virus.cleaner.clean.vpn.booster.UpdateConfigBackgroundService.ACTION_RUN"

        override fun getTAG(): String =
            W1.r(this)

        fun startService2(ctx: Context) {
            try {
                AppProvider.crashlytics.log("${W1.r(this)}, startService()")
                // A service started this way has to call startForeground soon, and onStartCommand
                // does that first.
                ContextCompat.startForegroundService(
                    ctx,
                    Intent(ctx, UpdateConfigBackgroundService::class.java).setAction(ACTION_RUN)
                )
            } catch (e: Throwable) {
                Tools.logE(W1.r(this), "ERROR!!! startService()", e)
            }
        }

        fun createPendingIntent(context: AntivirusCleanerApp): PendingIntent {
            val periodicIntent = Intent(
                context, UpdateConfigBackgroundService::class.java
            ).setAction(ACTION_RUN)

            // From API 26 a foreground-service PendingIntent is used, so the alarm starts the
            // service through startForegroundService.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PendingIntent.getForegroundService(
                    context,
                    0,
                    periodicIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getService(
                    context,
                    0,
                    periodicIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            return pi
        }
    }
}

/**
 * Loads app parameters once. Only a successful, non-null result ends the retry cycle; every other
 * outcome reschedules.
 */
private suspend fun doWork(service: UpdateConfigBackgroundService) {
    try {
        val result = service.apiRepository.loadAppParams()

        when (result) {
            is NetworkResult.Success -> {
                // A Success holding null data is logged and falls through to rescheduling.
                val config = result.data as AppParams?

                if (config != null) {
                    AppSettings.saveAppParams(config)

                    val context = AppProvider.app
                    Tools.cancelAlarm(context, UpdateConfigBackgroundService.createPendingIntent(context))

                    // Clearing the stored time means the check in scheduleNextRun will not hold
                    // back a later call.
                    AppSettings.SettingKey.ALARM_TIME_FOR_RUN_UPDATE_CONFIG_BACKGROUND_SERVICE.save(null)
                    // config applied, no next run is scheduled
                    return
                } else {
                    Tools.log(W1.r(service), "config == null")
                }
            }

            else -> {}
        }

        // Reached for results other than Success and for a null config.
        service.scheduleNextRun()
    } catch (e: Throwable) {
        Tools.logE(W1.r(service), "ERROR!!! doWork()", e)

        // Exceptions from loading or saving also lead to a retry.
        service.scheduleNextRun()
    }
}
