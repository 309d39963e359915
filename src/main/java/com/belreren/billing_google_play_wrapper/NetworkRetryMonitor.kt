/*
 * Holds the shared state for reconnect attempts: a retry budget, the action to repeat, a
 * main-looper Handler for delayed runs, and a callback registered for internet over Wi-Fi or
 * cellular. NetworkAvailabilityCallback refills the budget and fires retryRunnable when a network
 * appears. The billing wrapper posts retryRunnable again after each failure while retryCount stays
 * above zero.
 */
package com.belreren.billing_google_play_wrapper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

class NetworkRetryMonitor(ctx: Context) {
    var retryCount = 0
    var retryAction: (() -> Unit)? = null
    val maxRetries = 5
    val retryDelayMillis = 30000L
    val tag: String = NetworkRetryMonitor::class.java.simpleName
    val handler: Handler? = Handler(Looper.getMainLooper())
    val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback: NetworkAvailabilityCallback = NetworkAvailabilityCallback(this)

    // Counts down the remaining retries and repeats the action.
    val retryRunnable: Runnable?

    init {
        // A registration failure is swallowed, and the monitor then gets no network events.
        kotlin.runCatching {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
                    .addCapability(NET_CAPABILITY_INTERNET)
                    .addTransportType(TRANSPORT_WIFI)
                    .addTransportType(TRANSPORT_CELLULAR)
                    .build(), networkCallback)
        }
        retryRunnable = Runnable {
            retryCount--
            retryAction?.invoke()
        }
    }
}
