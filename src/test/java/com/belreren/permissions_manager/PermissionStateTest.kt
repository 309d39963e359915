/*
 * Checks PermissionsManager.isGranted against Robolectric's shadow NotificationManager and
 * AppOpsManager. The test sets the notifications switch and this app's usage-stats app op, then
 * asks about each permission alone and both together. It then flips both settings and asks again,
 * so each answer is shown to follow the setting and not a fixed value.
 */
package com.belreren.permissions_manager

import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Process
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.managers.PermissionsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionStateTest {

    @Test
    fun reportsEachPermissionsStateAndAllOfAList() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = PermissionItem(PermissionType.SHOW_NOTIFICATIONS, null, null)
        val usageStats = PermissionItem(PermissionType.STATISTICS, null, null)
        val notificationManager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val appOps = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)

        notificationManager.setNotificationsEnabled(false)
        // Usage access is an app op rather than a runtime permission, so it is set through
        // AppOpsManager, keyed by this process's uid and the app's package name.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        assertFalse(PermissionsManager.isGranted(app, listOf(notifications)))
        assertTrue(PermissionsManager.isGranted(app, listOf(usageStats)))
        // Statistics granted and notifications refused: the list form is expected to be false, so
        // one refused item decides for the whole list.
        assertFalse(PermissionsManager.isGranted(app, listOf(usageStats, notifications)))

        notificationManager.setNotificationsEnabled(true)
        // MODE_IGNORED is expected to count as not granted, the reverse of the MODE_ALLOWED set
        // above.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertTrue(PermissionsManager.isGranted(app, listOf(notifications)))
        assertFalse(PermissionsManager.isGranted(app, listOf(usageStats)))
    }
}
