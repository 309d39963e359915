/*
 * Returns the string resource id naming the battery permission, whatever context is passed.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object BatteryPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.battery_permission_name
}
