package code.ui.main_protection.notifications_blocker._base

import code.utils.tools.Tools

class RemoveOldRecordsCoroutine(
        private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>,
        private val error: IllegalStateException) {
    // Logs the history size with the error and trims the history DB when it holds more than 1000 records
    suspend fun removeOldRecords() {
        val count = presenter.repository.getCount()
        Tools.logError(presenter.tag, "ERROR!!! handle IllegalStateException notifications history DB size=$count", error)
        // At exactly 1000 records nothing is deleted, and the logged size is always the count
        // before any trimming.
        if (count > 1000) {
            presenter.repository.deleteOldDBRecords()
        }
    }
}
