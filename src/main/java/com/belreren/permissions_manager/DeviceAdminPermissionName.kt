/*
 * Returns the resource id of the device admin permission dialog title for any context.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object DeviceAdminPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.device_admin_permission_dialog_title
}
