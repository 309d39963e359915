/*
 * Handles the consent flow result from the ads SDK. It first stores the status name in AppSettings
 * and then maps the status's enum position to analytics: positions 1 to 3 are failures, 5 and 6
 * are privacy choices, and any other position records nothing further. The companion exposes one
 * shared instance.
 */
package code

import android.os.Bundle
import code.utils.AppSettings
import code.utils.consts.AnalyticsEvents
import code.utils.consts.EventParam
import code.utils.tools.Tools
import com.belreren.ads_sdk_manager.data.AdsResult as ConsentResult
import java.util.Locale
import kotlin.jvm.internal.Lambda

class ConsentResultHandler(arity: Int) : Lambda<Unit>(arity), (ConsentResult) -> Unit {

    override fun invoke(result: ConsentResult) {
        val status = result.reason
        // The status is saved before branching, so every status is recorded, including the ones
        // that send no event.
        AppSettings.SettingKey.LAST_CONSENT_RESULT.setString(status.name)
        // Consent statuses are told apart by their position in the SDK's enum
        when (status.ordinal) {
            1, 2, 3 -> {
                val event = AnalyticsEvents.ConsentFailure.event
                // The reason is sent lowercased, so UPDATE_INFO_FAILED becomes
                // "update_info_failed".
                val failure = when (status.ordinal) {
                    0, 4, 5, 6 -> null
                    1 -> AnalyticsEvents.ConsentFailure.Reason.UPDATE_INFO_FAILED
                    2 -> AnalyticsEvents.ConsentFailure.Reason.LOAD_FORM_FAILED
                    3 -> AnalyticsEvents.ConsentFailure.Reason.SHOW_FORM_FAILED
                    else -> throw NoWhenBranchMatchedException()
                }
                if (failure != null) {
                    Tools.trackEvent(
                        Bundle().apply { putString(EventParam.CONSENT_FAILURE.key, failure.name.lowercase(Locale.ROOT)) },
                        event.eventName
                    )
                }
            }
            5 -> {
                val eventName = AnalyticsEvents.PrivacyChoice.eventName
                // NOT_SHOW is tracked only when the stored last-track time for this event is 0 or
                // missing.
                if (AppSettings.getLong("PREFS_LAST_TIME_TRACK_EVENT_$eventName", 0L) == 0L) {
                    AnalyticsEvents.PrivacyChoice.track(AnalyticsEvents.PrivacyChoice.Choice.NOT_SHOW)
                }
            }
            6 -> {
                // The choice sent reflects the app's current personalized-ads setting, either
                // ALLOW or DENY_ALL.
                AnalyticsEvents.PrivacyChoice.track(
                    if (AntivirusCleanerApp.getInstance().isPersonalizedAdsAllowed()) AnalyticsEvents.PrivacyChoice.Choice.ALLOW
                    else AnalyticsEvents.PrivacyChoice.Choice.DENY_ALL)
            }
        }
    }

    companion object {
        /**
         * The arity of 1 matches the single ConsentResult parameter.
         */
        @JvmField
        val instance = ConsentResultHandler(1)
    }
}
