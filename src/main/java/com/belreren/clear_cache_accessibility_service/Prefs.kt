/*
 * Holds the library's preferences file in one static slot that init fills once per process.
 */
package com.belreren.clear_cache_accessibility_service

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's preferences file; null until init is called with a context.
 */
object Prefs {

    var preferences: SharedPreferences? = null

    fun init(context: Context) {
        // Only the first init opens the file; contexts given later are ignored.
        if (preferences == null) {
            // The application context is used so the preferences hold no Activity; the given
            // context is the fallback if it is null.
            preferences = (context.applicationContext ?: context).getSharedPreferences(
                "com.belreren.clear_cache_accessibility_service.PREFS_NAME",
                Context.MODE_PRIVATE
            )
        }
    }

    enum class Key {
        CURRENT_TYPE_WORK_ON_ACCESSIBILITY_SERVICE;

        /**
         * Returns the same shared preferences for every key; null until init has run.
         */
        fun preferences(): SharedPreferences? = Prefs.preferences
    }
}
