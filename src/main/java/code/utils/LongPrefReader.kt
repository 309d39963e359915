/*
 * Function object reading key as a Long from the given preferences, defaulting to 0 when absent.
 */
package code.utils

import android.content.SharedPreferences

object LongPrefReader : Function2<SharedPreferences,String,Any?>{
    override fun invoke(preferences: SharedPreferences, key: String): Any? {
        return preferences.getLong(key, 0)
    }
}
