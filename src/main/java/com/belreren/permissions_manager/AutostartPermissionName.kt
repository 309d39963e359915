/*
 * Returns the string resource id naming the autostart permission, whatever context is passed.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object AutostartPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.autostart_permission_name
}
