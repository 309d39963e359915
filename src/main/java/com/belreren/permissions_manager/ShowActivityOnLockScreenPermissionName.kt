/*
 * Returns the string resource id naming the show-activity-on-lock-screen permission; the context
 * goes unused.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object ShowActivityOnLockScreenPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.show_activity_onLock_screen_permission_name
}
