/*
 * Returns the string resource id naming the picture-in-picture permission; the context is unused.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object PictureInPicturePermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.picture_in_picture_permission_name
}
