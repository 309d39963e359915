/*
 * Recreates all notification channels when a notification manager exists; onDone runs afterwards
 * on the same thread even when none exists.
 */
package code.utils.managers

import code.utils.AppState
import code.utils.notifications.NotificationHelper

object NotificationChannelsManager {
    /** Creates the notification channels again, e.g. once notifications were allowed. */
    fun refresh(onDone: (() -> Unit)?) {
        AppState.AppProvider.notificationManager?.let { NotificationHelper.createAllChannels(it) }
        onDone?.invoke()
    }
}
