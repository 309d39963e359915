/*
 * Groups three kinds of tracking. AnalyticsEvent turns a screen into an "open_" event name and
 * sends it with an empty bundle through Tools.trackEvent. RatingKey keeps two things in the app
 * preferences: a float counter for each action and one shared weighted score, which is read
 * through score. StatsCounters keeps sets of package names that only grow.
 */
package code.utils.managers

import android.os.Bundle
import code.utils.AppSettings
import code.utils.interfaces.ISingletonManager
import code.utils.tools.Tools
import java.util.Locale

/**
 * Screen events sent to analytics, and the rating counters: actions the user finished, which
 * decide when the rating dialog is offered (see [RatingState]).
 */
class AnalyticsManager(val owner: ISingletonManager) {

    /**
     * Screens and sections; opening one sends "open_<name>".
     */
    enum class AnalyticsEvent {
        MORE_SECTION,
        PROTECTION_SECTION,
        FILE_MANAGER,
        SETTINGS,
        SETTINGS_AGREEMENT,
        SETTINGS_HIDDEN_APPS,
        SETTINGS_DISABLE_ADS,
        SELECT_LANGUAGE,
        VPN_TARIFF,
        IGNORED_THREATS_LIST,
        ACCELERATION,
        BATTERY,
        BATTERY_INFO,
        BATTERY_DRAINING_APPS,
        CLEAR_MORE_APK,
        CLEAR_MORE_APP_DATA,
        CLEAR_MORE_DOWNLOADS,
        CLEAR_MORE_DUPLICATE_FILES,
        CLEAR_MORE_LARGE_FILES,
        CLEAR_MORE_SCREENSHOTS,
        CLEAR_MORE_TRASH_BIN,
        CLEAR_MORE_UNUSED_APPS,
        NOTIFICATION_BLOCKER,
        NOTIFICATION_BLOCKER_CLEAR_LAST_NOTIFICATIONS,
        NOTIFICATION_BLOCKER_GROUP,
        NOTIFICATION_BLOCKER_HISTORY,
        NOTIFICATION_BLOCKER_HISTORY_DETAILS;

        /**
         * For example, NOTIFICATION_BLOCKER_HISTORY gives "open_notification_blocker_history".
         * Locale.ROOT keeps the lower-casing the same whatever the device language is.
         */
        val eventName: String
            get() = "open_" + name.lowercase(Locale.ROOT)

        fun send() = Tools.trackEvent(Bundle(), eventName)
        /**
         * track, log, trackOpen and trackScreenView are aliases of send and send the same event.
         */
        fun track() = send()
        fun log() = send()
        fun trackOpen() = send()
        fun trackScreenView() = send()
    }

    /**
     * Finished actions; each adds its weight to the stored rating score.
     */
    enum class RatingKey(val weight: Float) {
        ACCELERATION(1f),
        OPTIMIZATION_BATTERY(1f),
        CLEAR_MORE_APK(1f),
        CLEAR_MORE_APP_DATA(1f),
        CLEAR_MORE_DOWNLOADS(1f),
        CLEAR_MORE_DUPLICATE_FILES(1f),
        CLEAR_MORE_LARGE_FILES(1f),
        CLEAR_MORE_SCREENSHOTS(1f),
        CLEAR_MORE_TRASH_BIN(1f),
        CLEAR_MORE_UNUSED_APPS(1f),
        ANTIVIRUS_SCAN(2f),
        FOUND_VIRUS(1f),
        IGNORE_VIRUS(0.5f),
        IGNORE_VULNERABILITY(0.5f),
        IGNORE_CONFIDENTIALITY(0.5f),
        DISABLE_ADS(3f),
        /**
         * Weight 0 means this key is counted but never changes the score.
         */
        RATED_APP(0f);

        /** How often this action was counted. */
        val count: Float
            get() = AppSettings.getPreferences().getFloat(KEY_COUNT + name, 0f)

        /** Counts the action value times and adds value times its weight to the score. */
        fun increaseBy(value: Float) {
            // Count and score are written in one edit that applies asynchronously. For example,
            // ANTIVIRUS_SCAN with value 1 raises its count by 1 and the score by 2, while
            // IGNORE_VIRUS raises the score by 0.5.
            val prefs = AppSettings.getPreferences()
            prefs.edit()
                .putFloat(KEY_COUNT + name, count + value)
                .putFloat(KEY_SCORE, prefs.getFloat(KEY_SCORE, 0f) + value * weight)
                .apply()
        }

        /**
         * The whole-number form of increaseBy; a negative count lowers both the counter and the
         * score.
         */
        fun add(count: Int) = increaseBy(count.toFloat())

        /** Records the rating the user gave, and sends it. */
        fun logEvent(value: Int) {
            // The rating is stored as an int setting, apart from the counter and the score.
            AppSettings.SettingKey.RATING_APP.setInt(value)
            Tools.trackEvent(Bundle().apply { putInt("value", value) }, "rated_app")
        }

        companion object {
            /**
             * Each key's counter is stored under this prefix plus its name, for example
             * RATING_KEY_COUNT_ACCELERATION.
             */
            private const val KEY_COUNT = "RATING_KEY_COUNT_"
            const val KEY_SCORE = "RATING_SCORE"

            /**
             * Adds a single occurrence; log does exactly the same.
             */
            fun increase(key: RatingKey) = key.increaseBy(1f)

            fun log(key: RatingKey) = increase(key)

            /** The sum of all weighted actions. */
            val score: Float
                get() = AppSettings.getPreferences().getFloat(KEY_SCORE, 0f)
        }
    }

    /**
     * Package lists kept for statistics; each is stored as a set.
     */
    enum class StatsCounters {
        FOUNDED_VIRUSES,
        IGNORED_VIRUSES;

        fun add(packages: Collection<String>) {
            // For example, FOUNDED_VIRUSES is stored under STATS_COUNTER_FOUNDED_VIRUSES.
            val key = "STATS_COUNTER_$name"
            val prefs = AppSettings.getPreferences()
            val stored = prefs.getStringSet(key, emptySet()) ?: emptySet()
            // stored + packages builds a new set, so the set read from preferences is left
            // unchanged, and a package already present is kept once.
            prefs.edit().putStringSet(key, stored + packages).apply()
        }
    }
}
