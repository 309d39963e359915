/*
 * Each override points the inherited packageName and resources at one source and then returns what
 * updateResourcesLocale reports. The sources are an activity's resources, an application's
 * resources, or the system resources under "android". Any exception gives false. packageName is
 * set before loading, so after a failure it can name a package whose resources were not loaded.
 */
package com.belreren.clear_cache_accessibility_service

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils

class ResourceLoader : ResourceAwareMatcher() {
    override fun clickMatchingNode(context: Context, packageName: String, className: String?): Boolean {
        var isSuccess = false
        try {
            this.packageName = packageName
            // A null className makes the !! throw, and the catch turns that into false.
            this.resources = context.packageManager.getResourcesForActivity(ComponentName(packageName, className!!))
            isSuccess = AccessibilityUtils.updateResourcesLocale(context, packageName, this.resources)
        } catch (_: Throwable) {
        }
        return isSuccess
    }
    override fun clickNodeByText(context: Context, str: String): Boolean {
        var isSuccess = false
        try {
            // str is used as the package name for both the field and the lookup.
            this.packageName = str
            this.resources = context.packageManager.getResourcesForApplication(str)
            isSuccess = AccessibilityUtils.updateResourcesLocale(context, str, this.resources)
        } catch (_: Throwable) {
        }
        return isSuccess
    }
    override fun handleConfirmation(context: Context): Boolean {
        var isSuccess = false
        try {
            this.packageName = "android"
            this.resources = Resources.getSystem()
            isSuccess = AccessibilityUtils.updateResourcesLocale(context, "android", this.resources)
        } catch (_: Throwable) {
        }
        return isSuccess
    }
}
