/*
 * Returns the picture-in-picture permission name when PermissionIntentHelper reports support for
 * the given context, and the overlay permission name otherwise.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.tools.PermissionIntentHelper

internal object PictureInPictureOrOverlayPermissionName : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = if (
        PermissionIntentHelper.isPictureInPictureSupported(p1)
    ) {
        R.string.picture_in_picture_permission_name
    } else {
        R.string.overlay_permission_name
    }
}
