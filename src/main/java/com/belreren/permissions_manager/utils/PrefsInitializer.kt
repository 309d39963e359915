/*
 * Connects PermissionPreferences to a private SharedPreferences file when androidx.startup runs
 * this initializer, which depends on no other initializers. It must run before
 * PermissionPreferences is read, because it assigns the sharedPreferences field and returns that
 * same object.
 */
package com.belreren.permissions_manager.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.startup.Initializer
import com.belreren.permissions_manager.common.Loggable

class PrefsInitializer : Initializer<PermissionPreferences> {
    override fun create(context: Context): PermissionPreferences {
        val permissionPreferences = PermissionPreferences
        AppTools.logDebug(Loggable.TagResolver.resolveTag(permissionPreferences), "setup()")
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "com.belreren.permissions_manager.PREFS_NAME",
            Context.MODE_PRIVATE
        )
        PermissionPreferences.sharedPreferences = sharedPreferences
        return permissionPreferences
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()
}
