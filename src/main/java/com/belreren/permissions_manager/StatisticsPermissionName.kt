/*
 * Returns the string resource id naming the statistics permission; the context is unused.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object StatisticsPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.statistics_permission_name
}
