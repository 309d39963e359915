/*
 * Drives the per-app notification history details screen. onCreate subscribes to the repository's
 * history flow for one package and pushes each emitted list to the view, while showDetails and
 * onMenuItemSelected let the user delete a single stored notification. The package is set by
 * onPackageSelected and read only once, when onCreate starts collecting, so it must be set before
 * onCreate; a later change does not switch the running subscription. The presenter only refreshes
 * the list through the collector, never directly after a delete.
 */
package code.ui.main_protection.notifications_blocker.history.details

import code.data.NotificationHistoryModel
import code.data.OptionsMenuItem
import code.data.database.notificaions.NotificationsHistoryDB
import code.data.database.notificaions.NotificationsHistoryDBRepository
import code.list.item.NotificationsBlockerHistoryItem
import code.ui._base.BasePresenter
import code.utils.interfaces.DialogType
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools
import kotlinx.coroutines.flow.FlowCollector

class NotificationHistoryDetailsPresenter2(
        private val historyRepository: NotificationsHistoryDBRepository
) : BasePresenter<NotificationHistoryDetailsView>(),
        NotificationHistoryDetailsPresenter {

    /**
     * Option indices from the dialog are resolved against this list, so its order defines what
     * each index means; here index 0 is DELETE.
     */
    private val menuItems: List<OptionsMenuItem> by lazy { listOf(OptionsMenuItem.DELETE) }

    private var appPackage: String = ""

    override fun showDetails(data: NotificationHistoryModel) {
        view?.showItemsDialog(
                DialogType.NOTIFICATION_HISTORY_DETAILS_MENU,
                menuItems, data.appName, data)
    }

    override fun onPackageSelected(appPackage: String) {
        this.appPackage = appPackage
    }

    override fun onMenuItemSelected(type: DialogType, option: Int, data: Any?) {
        when (type) {
            DialogType.NOTIFICATION_HISTORY_DETAILS_MENU -> {
                // getOrNull turns an out-of-range index into null, which falls to the logging
                // branch instead of throwing.
                val menuItem = menuItems.getOrNull(option)
                when (menuItem) {
                    OptionsMenuItem.DELETE -> {
                        // The model travels through the dialog as untyped data; anything else is
                        // ignored without a log.
                        if (data !is NotificationHistoryModel) return
                        val notificationId = data.notificationIdInDB
                        launchJob {
                            historyRepository.deleteById(notificationId)
                        }
                    }
                    else -> Tools.logE(TAG, "Unhandled main option $option")
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsManager.AnalyticsEvent.NOTIFICATION_BLOCKER_HISTORY_DETAILS.send()
        launchCoroutine {
            // Each emission replaces the whole list shown, for as long as this coroutine runs.
            historyRepository.getAllFlowByPackage(appPackage)
                    .collect(HistoryListCollector())
        }
    }

    // Maps the stored history rows of the package to list items and shows them
    private inner class HistoryListCollector : FlowCollector<List<NotificationsHistoryDB>> {
        override suspend fun emit(value: List<NotificationsHistoryDB>) {
            val list = value.map {
                // toNotificationHistoryModel is reached with the NotificationsHistoryDB companion
                // as receiver.
                NotificationsBlockerHistoryItem(with(NotificationsHistoryDB) {
                        it.toNotificationHistoryModel() })
            }
            // A new ArrayList is handed to the view on every emission.
            view?.showHistory(ArrayList(list))
        }

    }
}
