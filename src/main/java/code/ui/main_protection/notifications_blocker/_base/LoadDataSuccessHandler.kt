/*
 * Handles a successful load by replacing the presenter's items with one list item per returned
 * model and, when a view exists, passing those items and the group-by-app state to it.
 */
package code.ui.main_protection.notifications_blocker._base

import code.data.NotificationItemModel
import code.jobs.tasks._base.TaskResult
import code.list.item.NotificationsBlockerItem

class LoadDataSuccessHandler(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>
) : (TaskResult.Success<List<NotificationItemModel>>) -> Unit {
    override fun invoke(data: TaskResult.Success<List<NotificationItemModel>>) {
        presenter.items.clear()
        presenter.items.addAll(data.result.map { NotificationsBlockerItem(it) })
        presenter.view?.let {
            val view = it as NotificationsBlockerBaseView
            view.showItems(presenter.items, presenter.groupByAppState.value)
        }
    }
}
