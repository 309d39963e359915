/*
 * Deletes old records through the presenter's notifications-history repository and logs any
 * failure under the presenter's tag, so the exception does not propagate.
 */
package code.ui.splash

import code.utils.tools.Tools

class ClearNotificationsHistoryDbJob(private val presenter: SplashPresenterImpl) {

    suspend operator fun invoke() {
        kotlin.runCatching {
            presenter.notificationsHistoryRepository.deleteOldDBRecords()
        }.onFailure { e -> Tools.Static.logError(presenter.getTag(),
            "ERROR!!! clearOlderRecordsInNotificationsHistoryDB()", e) }
    }
}
