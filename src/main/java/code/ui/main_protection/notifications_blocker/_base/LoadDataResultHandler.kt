/*
 * Callback for a successful data load: clears the presenter's items, refills them with one list
 * item per loaded model, then, if a view is attached, shows them with the current group-by-app
 * flag.
 */
package code.ui.main_protection.notifications_blocker._base

import code.data.NotificationItemModel
import code.jobs.tasks._base.TaskResult
import code.list.item.NotificationsBlockerItem

class LoadDataResultHandler(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>
) : (TaskResult.Success<List<NotificationItemModel>>) -> Unit {
    override fun invoke(result: TaskResult.Success<List<NotificationItemModel>>) {
        presenter.items.clear()
        presenter.items.addAll(result.result.map { NotificationsBlockerItem(it) })
        presenter.view?.let {
            val view = it as NotificationsBlockerBaseView
            view.showItems(presenter.items, presenter.groupByAppState.value)
        }
    }
}
