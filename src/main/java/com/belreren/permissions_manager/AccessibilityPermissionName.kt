/*
 * Returns the string resource id naming the accessibility permission; the context goes unused.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object AccessibilityPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.accessibility_permission_name
}
