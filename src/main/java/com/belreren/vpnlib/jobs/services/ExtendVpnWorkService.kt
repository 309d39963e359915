/*
 * A foreground service that counts down to the VPN expiry time stored in shared preferences under
 * EXPIRED_TIME_USE_VPN. An ACTION_RUN start creates an ExpiryCountDownTimer for the remaining
 * time, and ACTION_STOP cancels it, leaves the foreground state and stops the service. The
 * companion flag isRunning is shared state: onStartCommand sets it, stopWork and onDestroy clear
 * it, and ServiceStopper reads it before sending the stop intent. onCreate and every start command
 * post the foreground notification first, because a service launched with startForegroundService
 * must call startForeground promptly.
 */
package com.belreren.vpnlib.jobs.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.belreren.vpnlib.VpnApplication
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.NotificationPoster
import com.belreren.vpnlib.utils.PreferencesHolder
import com.belreren.vpnlib.utils.interfaces.TagProvider

class ExtendVpnWorkService : Service(){

    companion object{
        var isRunning = false
        val stopper = ServiceStopper()
    }

    class ServiceStopper: TagProvider{
        fun stopService2(ctx: Context){
            Logger2.logDebug(TagProvider.resolveTag(this), "stopService($isRunning)")
            // When no instance is running nothing is sent, so a stop request never launches the
            // service just to stop it.
            if (isRunning){
                try {
                    // The stop request is delivered through the service itself so it can leave the foreground state
                    ContextCompat.startForegroundService(
                        ctx,
                        Intent(ctx, ExtendVpnWorkService::class.java)
                            .apply { action = "ACTION_STOP" }
                    )
                } catch (e: Throwable) {
                    Logger2.logErrorWithThrowable(TagProvider.resolveTag(stopper), "ERROR!!! stopService()", e)
                }
            }
        }
    }

    /**
     * Holds the countdown to the stored expiry time; startTimer2 sets it, and stopWork and
     * onDestroy cancel it.
     */
    var expiryTimer: CountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Set even for ACTION_STOP; stopWork clears it again right after.
            isRunning = true
            val action = intent?.action
            Logger2.logDebug(TagProvider.resolveTag(stopper), "onStartCommand($action)")
            startForegroundNotification()
            when (action){
                "ACTION_STOP" -> stopWork()
                "ACTION_RUN" -> startTimer2()
            }
        } catch (e: Throwable){
            Logger2.logErrorWithThrowable(TagProvider.resolveTag(stopper), "ERROR!!! onStartCommand()", e)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun startForegroundNotification() {
        Logger2.logDebug(TagProvider.resolveTag(stopper), "tryStartForeground()")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = VpnApplication.instance.appComponent.notification
            // Remaining time is clamped at zero: an expiry of 10:00:30 with now at 10:00:00 gives
            // 30000 ms, while a past expiry or a missing key (read as 0) gives 0.
            val timeLeft = Math.max(
                0L,
                PreferencesHolder.sharedPreferences.getLong("EXPIRED_TIME_USE_VPN", 0) - System.currentTimeMillis()
            )
            startForeground(
                notification.notificationId,
                notification.buildNotification(timeLeft)
            )
        }
    }

    /**
     * Repeats stopWork's cleanup so the timer and the flag are reset even when the service is
     * destroyed without an ACTION_STOP.
     */
    override fun onDestroy() {
        Logger2.logDebug(TagProvider.resolveTag(stopper), "onDestroy()")
        expiryTimer?.cancel()
        isRunning = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        super.onDestroy()
    }

    fun startTimer2(){
        Logger2.logDebug(TagProvider.resolveTag(stopper), "doWork()")
        Logger2.logDebug(TagProvider.resolveTag(stopper), "startTimer()")

        val expiredTime = PreferencesHolder.sharedPreferences.getLong("EXPIRED_TIME_USE_VPN", 0)
        // Not clamped here, unlike the notification's time, so a past expiry gives the timer a
        // negative duration.
        val timeToExpired = expiredTime - System.currentTimeMillis()
        expiryTimer = ExpiryCountDownTimer(
            ExtendVpnWorkService@this,
            timeToExpired
        ).start()
    }

    fun stopWork(){
        Logger2.logDebug(TagProvider.resolveTag(stopper), "endWork()")
        expiryTimer?.cancel()
        isRunning = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        // Below O startForeground is never called by this service, so any notification under the
        // shared id is cancelled directly instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val notificationId = VpnApplication.instance.appComponent.notification.notificationId
            try {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
            } catch (e: Throwable) {
                Logger2.logErrorWithThrowable(TagProvider.resolveTag(NotificationPoster), "ERROR!!! hideNotificationById()", e)
            }
        }
        stopSelf()
    }

}
