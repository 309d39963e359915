/*
 * Logs the new state through ClearCacheLogCallback. It then updates the presenter's clear-cache
 * status with the current clearCacheDone flag, which is null when there is no actions state.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus

class StatusChangedDeferredAction(
    private val log: ClearCacheLogCallback,
    private val status: OptimizationActionStatus,
    private val presenter: OptimizationPresenter
) : () -> Unit {
    override fun invoke() {
        val status = status
        val value = "status changed, state: ${status.state}"
        log(value)
        OptimizationPresenter.updateClearCacheStatus(presenter, presenter.actionsState()?.clearCacheDone, status)
    }
}
