/*
 * Keeps typed permission values in one SharedPreferences file, each key named after its own
 * object.
 */
package com.belreren.permissions_manager.utils

import android.content.SharedPreferences
import com.belreren.permissions_manager.common.Loggable

/**
 * The library's preferences file, installed by PrefsInitializer at startup.
 */
object PermissionPreferences : Loggable {

    lateinit var sharedPreferences: SharedPreferences

    /**
     * One stored value each, kept under its name.
     */
    sealed class PermissionKey<T>(private val default: T) {
        object STORAGE_PERMISSION_PREVIOUSLY_DENIED : PermissionKey<Boolean>(false)
        object ALLOWED_USE_LORLEBEX : PermissionKey<Boolean>(false)
        object OTG_TREE_URI : PermissionKey<String?>(null)
        object SD_CARD_TREE_URI : PermissionKey<String?>(null)
        object SD_CARD_PATH : PermissionKey<String?>(null)

        /**
         * The stored key is the object's simple class name, so renaming an object orphans its
         * saved value.
         */
        private val key: String
            get() = javaClass.simpleName

        /**
         * Looks the key up in the full preferences map; a missing entry gives the default, for
         * example false for ALLOWED_USE_LORLEBEX.
         */
        @Suppress("UNCHECKED_CAST")
        fun get(): T = (sharedPreferences.all[key] as T?) ?: default

        fun set(value: T) {
            sharedPreferences.edit().apply {
                // Only Boolean and String values are written; null or any other value removes the
                // key, so the next get returns the default.
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is String -> putString(key, value)
                    else -> remove(key)
                }
            }.apply()
        }
    }
}
