/*
 * App Startup initializer with no dependencies. It stores the app's minSdkVersion in
 * PermissionsManager and calls PermissionIntentHelper.isPictureInPictureSupported, whose return
 * value is not used here.
 */
package com.belreren.permissions_manager.managers

import android.content.Context
import androidx.startup.Initializer
import com.belreren.permissions_manager.tools.PermissionIntentHelper

class PermissionsManagerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Uses 0 when applicationInfo is null.
        val minSdkVersion = context.applicationInfo?.minSdkVersion ?: 0
        PermissionsManager.minSdkVersion = minSdkVersion
        PermissionIntentHelper.isPictureInPictureSupported(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
