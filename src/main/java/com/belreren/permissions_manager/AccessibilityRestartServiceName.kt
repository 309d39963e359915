/*
 * Returns the string resource id of the accessibility restart-service label, ignoring the context.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object AccessibilityRestartServiceName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int =
        R.string.accessibility_permission_restart_service_name
}
