/*
 * Implements the permissions library's host callbacks. Permission names map to PermissionType
 * entries. Each ForegroundServiceType maps to a LockServiceAction, which supplies the result code
 * and the foreground notification. Service start and clear calls start or stop the lock
 * usage-stats service. Errors and messages go to crashlytics, and the Context is fetched from the
 * provider on every call.
 */
package code.utils.permissions

import android.app.Notification
import android.content.Context
import code.jobs.services.LockAppUsageStatsService
import code.jobs.services.LockServiceAction
import code.utils.AppState
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import com.belreren.permissions_manager.PermissionHost
import com.belreren.permissions_manager.services.ForegroundServiceType

class PermissionsManagerImpl(val contextProvider: () -> Context) : PermissionHost {
    /**
     * Matches on the exact enum name, and an unknown name returns null.
     */
    override fun getPermission(permission: String) =
        PermissionType.entries.find { it.name == permission }

    override fun clearPermissions() =
        LockAppUsageStatsService.LockUsageCompanion.stop()

    /**
     * The result code is the id of the action's notification type. Keep this mapping in step with
     * the one in createNotification.
     */
    override fun getServiceResultCode(value: ForegroundServiceType): Int  = when (value) {
        ForegroundServiceType.PERMISSIONS_CHECK -> LockServiceAction.PERMISSIONS_CHECK_PERMISSIONS
        ForegroundServiceType.PERMISSIONS_OVERLAY -> LockServiceAction.PERMISSIONS_OVERLAY_VIEW
    }.notificationType().id

    override fun onServiceStarted() {
        // Starts the lock usage-stats service with 60000L and the two package names below.
        LockAppUsageStatsService.LockUsageCompanion.start(
            60000L,
            "com.android.settings",
            "com.miui.securitycenter"
        )
    }

    override fun onError(value: Throwable) {
        AppState.AppProvider.crashlytics.recordException(value)
    }

    override fun showMessage(message: String) {
        AppState.AppProvider.crashlytics.log(message)
    }

    override fun createNotification(context: Context, id: Int, value: ForegroundServiceType): Notification {
        val action = when (value) {
            ForegroundServiceType.PERMISSIONS_CHECK -> LockServiceAction.PERMISSIONS_CHECK_PERMISSIONS
            ForegroundServiceType.PERMISSIONS_OVERLAY -> LockServiceAction.PERMISSIONS_OVERLAY_VIEW
        }
        // The id is turned back into a NotificationType, and only the Notification half of the
        // returned pair is used.
        return NotificationHelper.getForegroundNotification(action, NotificationType.fromId(id)).second
    }

    override fun getContext(): Context = contextProvider()
}
