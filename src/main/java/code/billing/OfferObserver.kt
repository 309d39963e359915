/*
 * Observer that either reacts to billing errors for DisableAdsViewModel or forwards each value to
 * a stored callback, picked by the selector.
 */
package code.billing

import androidx.lifecycle.Observer
import code.utils.tools.Tools
import com.belreren.billing_google_play_wrapper.BillingStatus

class OfferObserver(
    private val selector: Int,
    private val target: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                val result = value as Pair<*, *>?
                with(target as DisableAdsViewModel) {
                    val status = result?.first as BillingStatus?
                    // The first three billing statuses mean the price could not be loaded
                    when (status?.ordinal) {
                        // Any other status, or a null pair or status, leaves the offer untouched
                        // and the timeout still running.
                        0, 1, 2 -> {
                            Tools.Static.logError(tag, "Failed to load price")
                            applyPrice(DisableAdsViewModel.FALLBACK_PRICE)
                        }
                    }
                }
            }
            else -> {
                // Every selector other than 0 takes this path.
                val callback = target as (Any?) -> Unit
                callback(value)
            }
        }
    }
}
