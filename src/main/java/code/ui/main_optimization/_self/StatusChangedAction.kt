/*
 * Logs the new state through LogCallback. It then has the presenter update the first action's
 * status, passing the current firstActionDone flag (null when there is no actions state) and the
 * new status.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus

/**
 * Колбэк действия при изменении статуса действия.
 */
class StatusChangedAction(
    private val log: LogCallback,
    private val status: OptimizationActionStatus,
    private val presenter: OptimizationPresenter
) : () -> Unit {
    override fun invoke() {
        val status = status
        val value = "status changed, state: ${status.state}"
        log(value)
        OptimizationPresenter.updateFirstActionStatus(presenter, presenter.actionsState()?.firstActionDone, status)
    }
}
