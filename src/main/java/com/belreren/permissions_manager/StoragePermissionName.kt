/*
 * Picks the storage permission label by Android version. From Android R (API 30) onward it uses
 * the manage storage name, and on earlier releases the write external storage name.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.utils.AppTools

internal object StoragePermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = if (AppTools.isAndroidROrLater()) {
        R.string.manage_storage_permission_name
    } else {
        R.string.write_external_storage_permission_name
    }
}
