/*
 * Runs a NetworkLostChecker on the calling thread after a fixed five-second pause, and logs any
 * failure of the check instead of letting it escape run().
 */
package com.belreren.vpnlib.utils

import com.belreren.vpnlib.base.networkListener.NetworkLostChecker
import com.belreren.vpnlib.utils.Logger2.logErrorWithThrowable

class DelayedRunner(private val action: NetworkLostChecker) : Runnable {

    private val delayMillis: Long = 5000L

    override fun run() {
        val delayMillis = delayMillis
        val action = action

        try {
            try {
                // An interrupt cuts the wait short, but the action still runs.
                Thread.sleep(delayMillis)
            } catch (e: InterruptedException) {
            }
            action()
        } catch (e: Throwable) {
            Logger2.TAG.logErrorWithThrowable("ERROR!!! runDelayed()", e)
        }
    }


}
