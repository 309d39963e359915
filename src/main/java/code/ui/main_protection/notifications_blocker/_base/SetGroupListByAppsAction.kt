/*
 * Rebuilds the presenter's visible items from its history items, either one entry per record or
 * one group entry per package with a record count, then asks the presenter to refresh the view.
 */
package code.ui.main_protection.notifications_blocker._base

import code.data.NotificationHistoryGroupModel
import code.list.item.NotificationsBlockerHistoryGroupItem
import code.list.item.NotificationsBlockerHistoryItem
import code.utils.tools.AppInfoCache

class SetGroupListByAppsAction(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>,
    private val groupByApp: Boolean
) {
    suspend fun run() {
        presenter.items.clear()
        if (groupByApp) {
            // Entries that are not history items are dropped before grouping, so they never reach
            // the grouped list.
            val groupedMap = presenter.historyItems
                .filterIsInstance<NotificationsBlockerHistoryItem>()
                .groupBy { it.model.packageName }

            // Example: three records, two from one package and one from another, yield two group
            // items with counts 2 and 1.
            val groupedList = groupedMap.map { (key, values) ->
                val appName = AppInfoCache.getAppName(key, null)
                // An app name that comes back null is stored as an empty string.
                val model = NotificationHistoryGroupModel(
                    packageName = key,
                    notificationsCount = values.size,
                    appName = appName.orEmpty()
                )
                NotificationsBlockerHistoryGroupItem(model)
            }
            presenter.items.addAll(groupedList)
        } else {
            presenter.items.addAll(presenter.historyItems)
        }
        presenter.updateUi {
            presenter.view?.let {
                (it as NotificationsBlockerBaseView).showItems(presenter.items, presenter.groupByAppState.value)
            }
        }
    }
}
