/*
 * Event definitions for the consent flow. The privacy choice is tracked with the time it was last
 * sent.
 */
package code.utils.consts

import android.os.Bundle
import code.utils.AppSettings
import code.utils.tools.Tools
import java.util.Locale

/**
 * The consent events.
 */
object AnalyticsEvents {

    object ConsentFailure {
        val event = TrackedEvent.CONSENT_FAILURE

        enum class Reason { UPDATE_INFO_FAILED, LOAD_FORM_FAILED, SHOW_FORM_FAILED }
    }

    object PrivacyChoice {
        val eventName = TrackedEvent.PRIVACY_CHOICE.eventName

        enum class Choice { NOT_SHOW, ALLOW, DENY_ALL }

        /**
         * Tracks the choice and stores the time under "PREFS_LAST_TIME_TRACK_EVENT_<event>".
         */
        fun track(choice: Choice) {
            // The time is stored before the event is sent.
            AppSettings.putLong(System.currentTimeMillis(), "PREFS_LAST_TIME_TRACK_EVENT_$eventName")
            val bundle = Bundle().apply {
                // Example: DENY_ALL is sent as "deny_all". Locale.ROOT keeps the lowercase form
                // the same on every device.
                putString(EventParam.PRIVACY_CHOICE.key, choice.name.lowercase(Locale.ROOT))
            }
            Tools.trackEvent(bundle, eventName)
        }
    }
}
