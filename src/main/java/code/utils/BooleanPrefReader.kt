/*
 * Function object that reads key as a Boolean from the given preferences, yielding false when the
 * key is absent.
 */
package code.utils

import android.content.SharedPreferences

object BooleanPrefReader : Function2<SharedPreferences,String,Any?>{
    override fun invoke(preferences: SharedPreferences, key: String): Any? {
        return preferences.getBoolean(key, false)
    }
}
