/*
 * Drives a NetworkRetryMonitor's retries when a network appears; onLost and onUnavailable do
 * nothing beyond their d calls.
 */
package com.belreren.billing_google_play_wrapper

import android.net.ConnectivityManager
import android.net.Network
import retrofit2.adapter.rxjava2.d

/**
 * Provides internet connection observing.
 */
class NetworkAvailabilityCallback(private val owner: NetworkRetryMonitor) : ConnectivityManager.NetworkCallback() {

  override fun onAvailable(network: Network) {
      d.o(owner.tag, "onAvailable(network:$network)")

      val callback = owner.retryRunnable
      try {
          callback?.run {
              owner.handler?.removeCallbacks(this)
          }
          // The pending retry is removed first and the budget refilled to maxRetries (5), so the
          // run below leaves 4 delayed retries for later failures.
          owner.retryCount = owner.maxRetries

          callback?.run()
      } catch (ex: Throwable) {
          d.n(owner.tag, "ERROR!!! onAvailable()", ex)
      }
  }

  override fun onLost(network: Network) {
      d.l(owner.tag, "onLost(network:$network)")
  }

  override fun onUnavailable() {
      d.l(owner.tag, "onUnavailable()")
  }
}
