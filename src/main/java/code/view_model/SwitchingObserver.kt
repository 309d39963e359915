package code.view_model

import androidx.lifecycle.Observer
import com.belreren.ads_sdk_manager.AdsManager
import com.belreren.ads_sdk_manager.utils.AdsLogger

/**
 * @param [kind] 0 passes the value to [payload] as a function; any other kind treats [payload]
 * as the [AdsManager] whose consent check is retried once the network is online
 * */
internal class SwitchingObserver(private val kind: Int, private val payload: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // With kind 0, payload must be a one-argument function, or the cast fails when it is
            // invoked.
            0 -> {
                (payload as (Any?) -> Unit).invoke(value)
            }
            else -> {
                val isOnline: Boolean? = value as Boolean?
                val adsManager: AdsManager = payload as AdsManager
                AdsLogger.logDebug(AdsManager.TAG, "run consentObserverOnChangeNetworkStatus($isOnline)")
                // Null or false leaves consent alone; each change to true triggers one retry.
                if (isOnline == true) {
                    adsManager.retryConsentRunnable.run()
                }
            }
        }
    }
}
