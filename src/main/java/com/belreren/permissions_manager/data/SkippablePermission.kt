/*
 * A PermissionItem whose dialog uses grant_permission as its title and skip as its cancel label,
 * with a skipped flag read from shared preferences.
 */
package com.belreren.permissions_manager.data

import android.content.Context
import android.os.Bundle
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.utils.PermissionPreferences

class SkippablePermission(
    type: PermissionType,
    key: String?,
    val uniqueCode:String,
    content: Bundle?
) : PermissionItem(type, key, content) {
    private val titleRes = R.string.grant_permission
    override fun getTitleRes() = titleRes

    override fun getCancelLabel(context: Context) = context.getString(R.string.skip)

    fun isSkipped():Boolean{
        // The key combines the type name with uniqueCode, so each code has its own flag for the
        // same type; a missing key reads as not skipped.
        val key = "PREFS_IS_SKIPPED_PERMISSION_${type.name}_$uniqueCode"
        return PermissionPreferences.sharedPreferences.getBoolean(key, false)
    }
}
