/*
 * Starts optimization from the presenter's pending processes, if any. It stores them, starts
 * progress, enters the optimizing stage, then launches with the current toggle state.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData

fun tryShowAdOptimizationCoroutine(
    presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
) {
    val pending = presenter.pendingProcesses
    if (pending != null) {
        presenter.setProcesses(pending)
        presenter.startProgress()
        presenter.setStage(BaseOptimizationPresenter.Stage.OPTIMIZING)
        presenter.startOptimization(pending, presenter.optimizationToggle.enabled)
    }
}
