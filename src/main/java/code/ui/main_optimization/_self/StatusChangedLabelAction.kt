/*
 * Logs the new state through StatusLogCallback. It then updates the presenter's second action
 * status with the current secondActionDone flag, which is null when there is no actions state.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus

class StatusChangedLabelAction(
    private val log: StatusLogCallback,
    private val status: OptimizationActionStatus,
    private val presenter: OptimizationPresenter
) : () -> Unit {
    override fun invoke() {
        val status = status
        val value = "status changed, state: ${status.state}"
        log(value)
        OptimizationPresenter.updateSecondActionStatus(presenter, presenter.actionsState()?.secondActionDone, status)
    }
}
