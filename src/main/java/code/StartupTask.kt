/*
 * Runs at app startup: refreshes the smart panel, then creates the default notification channel
 * only when a notification manager is available.
 */
package code

import code.utils.AppState.AppProvider
import code.utils.managers.RatingTokenStore
import code.utils.managers.SmartPanelManager
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import kotlin.jvm.internal.Lambda

class StartupTask(@JvmField val app: AntivirusCleanerApp) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        SmartPanelManager.refresh(null)
        val manager = AppProvider.notificationManager
        if (manager != null) {
            NotificationHelper.createNotificationChannel(manager, NotificationType.DEFAULT)
        }
    }
}
