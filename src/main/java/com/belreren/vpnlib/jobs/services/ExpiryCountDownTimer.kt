/*
 * Holds only the service and calls straight back into it, keeping no countdown state of its own.
 */
package com.belreren.vpnlib.jobs.services

import android.os.CountDownTimer

/**
 * Counts down to the VPN expiry: each minute the service's notification is refreshed with the time
 * left, and at the end the service's work is stopped.
 */
class ExpiryCountDownTimer(
    private val service: ExtendVpnWorkService,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 60_000L) {

    /**
     * The first tick fires right after start, so the notification refreshes at once.
     */
    override fun onTick(millisUntilFinished: Long) {
        service.startForegroundNotification()
    }

    override fun onFinish() {
        service.stopWork()
    }
}
