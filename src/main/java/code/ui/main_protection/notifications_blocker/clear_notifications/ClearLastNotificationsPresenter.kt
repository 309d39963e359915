/*
 * Loads and deletes the stored last-notification records for the view. onCreate tracks an
 * analytics event and starts collecting the repository flow, and each emitted list becomes history
 * items that are shown. Tapping an item deletes its record, and the view's reaction depends on
 * whether that package is still installed. Clearing deletes every record and then asks the view to
 * close.
 */
package code.ui.main_protection.notifications_blocker.clear_notifications

import code.data.NotificationHistoryModel
import code.data.database.notificaions.LastNotificationsDB
import code.data.database.notificaions.LastNotificationsDBRepository
import code.list.item.NotificationsBlockerHistoryItem
import code.list.item.ObjectListItem
import code.ui._base.BasePresenter
import code.utils.managers.AnalyticsManager
import code.utils.tools.FileTools
import code.utils.tools.Tools

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class ClearLastNotificationsPresenter(val lastNotificationsDBRepository: LastNotificationsDBRepository)
    : BasePresenter<ClearNotificationsView>(), ClearNotificationsPresenter {

    override fun onCreate() {
        super.onCreate()
        AnalyticsManager.AnalyticsEvent.NOTIFICATION_BLOCKER_CLEAR_LAST_NOTIFICATIONS.track()
        // Collection lasts until the coroutine is cancelled. CancellationException is rethrown so
        // that cancellation is not logged as a failure.
        launch {
            try {
                lastNotificationsDBRepository.getAllFlow().collect(NotificationsCollector(presenter = this@ClearLastNotificationsPresenter))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Tools.error(TAG, "ERROR!!! receive last notifications", e)
                // An IllegalStateException also starts a wipe of all records, and any failure
                // there is only logged. In every failure case the view then gets an empty list and
                // the error message.
                if (e is IllegalStateException) {
                    try {
                        launchSafety {
                            lastNotificationsDBRepository.deleteAll()
                        }
                    } catch (e: Throwable) {
                        Tools.error(TAG, "ERROR!!! tryToRemoveOldRecords", e)
                    }
                }
                view?.showNotifications(ArrayList())
                view?.showClearConfirmation()
            }
        }
    }

    override fun showHistoryDetails(data: NotificationHistoryModel) {
        launchSafety {
            // The record is deleted first, so the collected flow can emit a list without it and
            // the view refreshes through the collector.
            lastNotificationsDBRepository.deleteById(data.notificationIdInDB)
            withContextSafety {
                // An installed package leads to showError, and a missing one leads to
                // showEmptyState.
                if (FileTools.isAppInstalled(data.packageName)) {
                    view?.showError(data.packageName)
                } else {
                    view?.showEmptyState()
                }
            }
        }
    }

    /**
     * Deletes every record, waits 200 ms, and then pops this screen through the view.
     */
    override fun clearHistory() {
        launchSafety {
            lastNotificationsDBRepository.deleteAll()
            delay(200)
            withContextSafety {
                view?.closeScreen()
            }
        }
    }

    /**
     * The presenter's view is read on every emit, so an emission that arrives while the view is
     * null shows nothing.
     */
    private class NotificationsCollector(private val presenter: ClearLastNotificationsPresenter): FlowCollector<List<LastNotificationsDB>> {

        override suspend fun emit(value: List<LastNotificationsDB>) {
            // Each row becomes a model with hasItemMenu set to false and is then wrapped in a
            // NotificationsBlockerHistoryItem. For example, three rows give an ArrayList of three
            // items sized exactly.
            value
                .map { data ->
                    with(LastNotificationsDB) { data.toNotificationHistoryModel() }.apply { hasItemMenu = false }
                }
                .map { data ->
                    NotificationsBlockerHistoryItem(data)
                }
                .let { list ->
                    ArrayList<ObjectListItem<*>>(list.size).apply {
                        addAll(list)
                    }
                }
                .let { list ->
                    presenter.view?.showNotifications(list)
                }
        }
    }
}
