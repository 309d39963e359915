/*
 * Callback for a failed data load: logs the failure under the presenter's tag and, when a view is
 * attached, puts that view into its loading state.
 */
package code.ui.main_protection.notifications_blocker._base

import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools

class LoadDataErrorHandler(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>
) : (TaskResult.Failure) -> Unit {
    override fun invoke(error: TaskResult.Failure) {
        val tag = presenter.tag
        Tools.log(tag, "ERROR loadData(): $error")
        presenter.view?.let {
            (it as NotificationsBlockerBaseView).showLoading()
        }
    }
}
