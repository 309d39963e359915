/*
 * Streams the notification history from the presenter's repository and, on each emission, rebuilds
 * the presenter's history items and launches a regrouping of the visible list. Collection suspends
 * until the flow ends or the coroutine is cancelled.
 */
package code.ui.main_protection.notifications_blocker._base

import code.data.database.notificaions.NotificationsHistoryDB
import code.list.item.NotificationsBlockerHistoryItem
import code.utils.AppSettings
import code.utils.tools.Tools
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class LoadNotificationsHistoryAction(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>
) {
    suspend fun run() {
        try {
            presenter.repository.getAllFlow().collect(object : FlowCollector<List<NotificationsHistoryDB>> {
                override suspend fun emit(value: List<NotificationsHistoryDB>) {
                    presenter.historyItems.clear()
                    presenter.historyItems.addAll(
                        value.map { NotificationsBlockerHistoryItem(with(NotificationsHistoryDB) { it.toNotificationHistoryModel() }) }
                    )
                    val groupByApp = AppSettings.groupNotificationsHistoryByApp.value
                    // The grouping setting is read again at every emission, and the regrouping
                    // runs in its own coroutine rather than inside the collector.
                    presenter.launchCoroutine { SetGroupListByAppsAction(presenter, groupByApp).run() }
                }
            })
        } catch (e: Throwable) {
            // Cancellation is rethrown so the collecting coroutine stops normally instead of being
            // logged as a load error.
            if (e is CancellationException) throw e
            Tools.logError(presenter.tag, "ERROR!!! receive notifications history", e)
            // Only an IllegalStateException starts a background removal of old records; a failure
            // to launch it is logged and otherwise ignored.
            if (e is IllegalStateException) {
                try {
                    presenter.launchInBackground(RemoveOldRecordsCoroutine(presenter, e))
                } catch (e2: Throwable) {
                    Tools.logError(presenter.tag, "ERROR!!! tryToRemoveOldRecords", e2)
                }
            }
            presenter.view?.let {
                (it as NotificationsBlockerBaseView).showLoading()
            }
        }
    }
}
