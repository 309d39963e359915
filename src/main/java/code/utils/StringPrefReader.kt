/*
 * Function object reading key as a String from the given preferences, returning null when the key
 * is absent.
 */
package code.utils

import android.content.SharedPreferences

object StringPrefReader : Function2<SharedPreferences,String,Any?>{
    override fun invoke(preferences: SharedPreferences, key: String): Any? {
        return preferences.getString(key, null)
    }
}
