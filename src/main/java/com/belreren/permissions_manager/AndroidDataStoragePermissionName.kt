/*
 * Returns the string resource id naming the Android data storage permission; the context is
 * unused.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object AndroidDataStoragePermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.android_data_storage_permission_name
}
