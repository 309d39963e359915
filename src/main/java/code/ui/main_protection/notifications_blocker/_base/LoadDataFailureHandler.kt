/*
 * Failure callback for loading data: the error is logged with the presenter's tag, and an attached
 * view, if any, is switched to its loading state.
 */
package code.ui.main_protection.notifications_blocker._base

import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools

class LoadDataFailureHandler(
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
