/*
 * Logs a caught IllegalStateException along with the current row count of the last-notifications
 * store. It then deletes old rows once that count exceeds 1000, using the presenter's repository
 * and tag through its receiver scope.
 */
package code.ui.main_protection.notifications_blocker.clear_notifications

import code.data.database.notificaions.LastNotificationsDBRepository
import code.utils.tools.Tools

class RemoveOldRecordsCoroutine(
        private val presenter: ClearLastNotificationsPresenter,
        private val error: IllegalStateException
) {
    suspend fun run() = presenter.run {
        val lastNotificationsCount = lastNotificationsDBRepository.getCount()
        Tools.logError(tag, "ERROR!!! handle IllegalStateException" +
                " last notifications DB size=$lastNotificationsCount", error)
        if (lastNotificationsCount > 1000) {
            lastNotificationsDBRepository.deleteOldDBRecords()
        }
    }
}
