/*
 * Reports ad SDK callbacks to analytics and to per-session counters. A successful show or load
 * tracks the matching product id from eventType and bumps a counter in AppSettings. Each of the
 * three failure callbacks formats the error's optional code and reasons with buildErrorSuffix,
 * logs a line under tag, and tracks a failure event carrying the error type name. The initialized,
 * dismissed and impression callbacks do nothing.
 */
package code

import android.os.Bundle
import code.utils.AppSettings
import code.utils.consts.AdsEvents
import code.utils.consts.EventParam
import code.utils.tools.Tools
import com.belreren.ads_sdk_manager.data.configs.AdEventListener
import com.belreren.ads_sdk_manager.data.errors.AdsErrorDetails
import com.belreren.ads_sdk_manager.data.errors.AdsException
import com.belreren.ads_sdk_manager.data.errors.AdsTypedError

class AdsEventListener(name: String, @JvmField val eventType: AdsEvents) : AdEventListener {
    companion object {
        @JvmStatic
        fun buildErrorSuffix(prefixReason: String?, code: Int?, suffixReason: String?): String {
            val sb = StringBuffer()
            if (code != null) {
                sb.append(" #")
                sb.append(code)
            }
            if (prefixReason != null) {
                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }
                sb.append("(")
                sb.append(prefixReason)
                sb.append(")")
            }
            if (suffixReason != null) {
                if (sb.isNotEmpty()) {
                    sb.append(": ")
                }
                sb.append(suffixReason)
            }
            return if (sb.isNotEmpty()) ". Error$sb" else ""
        }

    }

    @JvmField
    val tag = "AdsListener_".plus(name)

    override fun onAdShown() {
        Tools.apply {
            trackEvent(null, eventType.showSuccess.productId)
            val showCount = AppSettings.SettingKey.ADS_SHOW_COUNT_IN_SESSION
            // The stored count is read with a default of 0 and written back plus one, so the first
            // show in a session stores 1.
            showCount.setInt(showCount.getInt(0) + 1)
        }
    }

    override fun onAdLoaded() {
        Tools.apply {
            trackEvent(null, eventType.loadSuccess.productId)
            val loadCount = AppSettings.SettingKey.ADS_LOAD_COUNT_IN_SESSION
            // The load count follows the same rule: a missing value counts as 0, so the first load
            // stores 1.
            loadCount.setInt(loadCount.getInt(0) + 1)
        }
    }

    override fun onInitialized() {}

    override fun onAdDismissed() {}

    override fun onAdImpression() {}

    override fun onAdLoadFailed(error: AdsException) {
        Tools.apply {
            val errorOther = buildErrorSuffix(error.reason, error.code, error.description)
            logError(tag, "Init failed: ${error.type}$errorOther", error.exception)
            // Only the error type name goes into the analytics bundle, while the code and reasons
            // appear only in the log message.
            trackEvent(Bundle().apply{
                putString(EventParam.ADS_INIT_FAIL_REASON.key, error.type.name)
            },  eventType.initFailure.productId)
        }
    }

    override fun onAdShowFailed(error: AdsTypedError) {
        Tools.apply {
            val errorOther = buildErrorSuffix(error.reason, error.code, error.description)
            logError(tag, "Show ad failed: ${error.type}$errorOther", error.exception)
            trackEvent(Bundle().apply{
                putString(EventParam.ADS_SHOW_FAIL_REASON.key, error.type.name)
            },  eventType.showFailure.productId)
        }
    }

    override fun onAdError(error: AdsErrorDetails) {
        Tools.apply {
            val errorOther = buildErrorSuffix(error.reason, error.code, error.description)
            logError(tag, "Load ad failed: ${error.type}$errorOther", error.exception)
            trackEvent(Bundle().apply{
                putString(EventParam.ADS_LOAD_FAIL_REASON.key, error.type.name)
            },  eventType.loadFailure.productId)
        }
    }
}
