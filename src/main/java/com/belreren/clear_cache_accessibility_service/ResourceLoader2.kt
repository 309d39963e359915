/*
 * Points the inherited packageName and resources at one of three sources: one activity's
 * resources, a whole application's, or the system's under the package name "android". Each
 * override returns true when the lookup succeeds and false on any throwable, such as
 * NameNotFoundException for a missing package.
 */
package com.belreren.clear_cache_accessibility_service

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources

class ResourceLoader2 : ResourceAwareMatcher() {

    override fun clickMatchingNode(context: Context, packageName: String, className: String): Boolean {
        return try {
            this.packageName = packageName

            resources = context.packageManager.getResourcesForActivity(
                ComponentName(packageName, className)
            )

            true
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun clickNodeByText(context: Context, packageName: String): Boolean {
        return try {
            this.packageName = packageName

            resources = context.packageManager.getResourcesForApplication(packageName)

            true
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun handleConfirmation(context: Context): Boolean {
        return try {
            packageName = "android"

            resources = Resources.getSystem()

            true
        } catch (throwable: Throwable) {
            false
        }
    }
}
