/*
 * Stores per-key long counters in a shared preferences file, each keyed by its enum constant's
 * name.
 */
package com.belreren.ads_sdk_manager.utils

import android.content.SharedPreferences

/**
 * The ads preferences, set by AdsManager when it sets up ads in the main process; until then the
 * counters read 0 and writes are dropped.
 */
object AdsPrefs {

    var prefs: SharedPreferences? = null

    enum class LongPref {
        NUMBER_SHOW_ADMOB_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION,
        NUMBER_SHOW_YANDEX_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION,
        LAST_TIME_SHOWN_UNSTOPPABLE_AD;

        /**
         * The constant's name is the stored key, so renaming a constant loses its saved value.
         */
        fun get(): Long = prefs?.getLong(name, 0L) ?: 0L

        fun set(value: Long) {
            // apply saves in the background, so a get right after the set already returns the new
            // value.
            prefs?.edit()?.putLong(name, value)?.apply()
        }
    }
}
