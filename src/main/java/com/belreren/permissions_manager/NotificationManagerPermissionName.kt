/*
 * Returns the string resource id naming the notification manager permission, whatever context is
 * passed.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object NotificationManagerPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.notification_manager_permission_name
}
