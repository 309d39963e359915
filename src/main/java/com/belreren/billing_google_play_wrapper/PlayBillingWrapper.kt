/*
 * Manages the Play billing connection and publishes results, purchases, history and errors through
 * its fields such as errorLiveData. Construction fails unless the manifest carries the license key
 * that PurchaseProcessor uses to check signatures. On the first failed setup or disconnect, an
 * error is reported and a NetworkRetryMonitor is created; later failures reuse it to reconnect
 * after a delay. A successful setup calls cancelReconnect, so the next failure starts the cycle
 * again.
 */
package com.belreren.billing_google_play_wrapper

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.D
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import retrofit2.adapter.rxjava2.d

class PlayBillingWrapper(val context: Context) {

    companion object {
        /**
         * declaringClass of the companion is the enclosing class, so TAG is "PlayBillingWrapper";
         * the companion's own name is only a fallback.
         */
        @JvmField
        val TAG = Companion::class.java.declaringClass?.simpleName ?: Companion::class.java.simpleName
    }

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, so every
     * connect and query call needs it set first.
     */
    lateinit var playStoreBillingClient: com.android.billingclient.api.b
    /**
     * Its presence decides whether a failure schedules a retry or reports an error and builds a
     * new monitor.
     */
    private var networkMonitor: NetworkRetryMonitor? = null

    internal val licenseKey: String

    init {
        val packageName: String = context.packageName
        val packageManager: PackageManager? = context.applicationContext.packageManager

        val applicationInfo = packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)

        var licenseKey: String? = null
        // With a null packageManager or no metaData bundle, licenseKey stays null and construction
        // throws below.
        if (applicationInfo?.metaData != null) {
            licenseKey = applicationInfo.metaData.getString("com.belreren.billing_google_play_wrapper.LICENSE_KEY")
        }

        if (licenseKey == null) {
            val exception = RuntimeException("\n\n".plus(
                    "**************************************************************************************************************\n".plus(
                            "* The billing-google-play-wrapper was initialized incorrectly.\n".plus(
                                    "* REQUIRED TO SPECIFY com.belreren.billing_google_play_wrapper.LICENSE_KEY METADATA IN AndroidManifest.\n".plus(
                                            "* Should follow the instructions here:\n".plus(
                                                    "* https://github.com/example-dev/billing-google-play-wrapper/blob/master/README.md\n".plus(
                                                            "**************************************************************************************************************\n"
                                                    )
                                            )
                                    )
                            )
                    )
            ), Throwable())
            throw exception
        }

        this.licenseKey = licenseKey
    }

    // LiveData:
    /**
     * Contains the [BillingResult] of a successful connection.
     */
    val connectionResultLiveData: D<BillingResult> = D()

    /**
     * Contains available [ProductDetails].
     */
    val skuDetailsLiveData: D<Map<String, ProductDetails>> = D()
    /**
     * [List] of purchased items with a valid signature.
     */
    val purchasesLiveData: D<List<PurchaseInfo>> = D()

    val purchaseLiveData: D<PurchaseInfo> = D()

    val purchaseResultLiveData: D<PurchaseInfo> = D()

    /**
     * Contains the queried argument with the loaded purchase history.
     */
    val purchaseHistoryLiveData: D<Pair<String, List<PurchaseHistoryInfo>>> = D()

    /**
     * First - error kind, second - optional data.
     */
    val errorLiveData: D<Pair<ErrorKind, Any?>> = D()

    fun sendError2(pair: Pair<ErrorKind, Any?>) {
        d.l(TAG, "sendError(${pair.first.name}: )")
        errorLiveData.i(pair)
    }

    fun processPurchases(purchases: Set<PurchaseInfo>) {
        // Runs the signature checks on a new thread; with a zero delay, DelayedTask's sleep
        // returns at once before PurchaseProcessor is invoked.
        Thread(DelayedTask(0L, PurchaseProcessor(purchases, this))).start()
    }

    // Purchase History
    internal fun queryPurchaseHistoryAsync(productId: String) {
        d.o(TAG, "queryPurchaseHistoryAsync()")
        playStoreBillingClient.queryPurchaseHistoryAsync(productId, com.google.firebase.tracing.a(this, productId))
    }

    fun queryNonConsumedPurchasesAsync2() {
        d.o(TAG, "queryNonConsumedPurchasesAsync()")
        playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, com.google.firebase.components.a(this))
    }

    fun cancelReconnect() {
        d.l(TAG, "cancelReconnect()")

        // Unregisters the callback (errors ignored), drops any queued retry and clears the action
        // and count, so a stale runnable cannot reconnect later.
        networkMonitor?.run {
            d.m(tag, "destroy()")
            kotlin.runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
            retryRunnable?.let { handler?.removeCallbacks(it) }
            retryAction = null
            retryCount = 0
        }
        networkMonitor = null
    }

    fun connectToPlayBillingService2(withReset: Boolean) {
        d.o(TAG, "connectToPlayBillingService($this, withReset:$withReset) ")

        // A ready client skips reconnection.
        if (playStoreBillingClient.isReady) return

        // withReset discards the current monitor so a later failure starts a fresh cycle; retries
        // pass false to keep the monitor and its count.
        if (withReset) cancelReconnect()

        playStoreBillingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
                d.m(TAG, "onBillingServiceDisconnected()")
                retryConnectToPlayBillingService()
            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                d.l(TAG, "onBillingSetupFinished(${billingResult.responseCode}, ${billingResult.debugMessage})")

                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        d.o(TAG, "Connection SUCCESS")

                        cancelReconnect()
                        
                        connectionResultLiveData.i(billingResult)
                    }

                    else -> {
                        d.m(TAG, "Connection FAILED")

                        retryConnectToPlayBillingService()
                    }
                }
            }
        })
    }

    private fun retryConnectToPlayBillingService() {
        d.l(TAG, "retryConnectToPlayBillingService($this)")

        if (networkMonitor != null) {

            d.p(networkMonitor!!.tag, "onFailureRepeat()")

            // A new monitor starts with retryCount 0, so nothing is posted until onAvailable
            // refills it to 5. From there, one immediate attempt runs, followed by at most 4 more,
            // 30000 ms apart, as the count falls 4, 3, 2, 1, 0.
            if (networkMonitor!!.retryCount > 0) networkMonitor!!.retryRunnable?.let {
                networkMonitor!!.handler?.postDelayed(it, networkMonitor!!.retryDelayMillis)
            } // Repeat

        } else {
            // Send warning to UI.
            sendError2(Pair<ErrorKind, Any?>(ErrorKind.SETUP, "Connection failed, check internet."))

            // Retry only after connection regain.
            networkMonitor = NetworkRetryMonitor(context).apply {
                d.l(tag, "setOnAvailableNetworkRepeatableCallback()")
                // Reconnects without reset, keeping this monitor and its remaining count.
                retryAction = {
                    connectToPlayBillingService2(false)
                }
            }
        }
    }
}
