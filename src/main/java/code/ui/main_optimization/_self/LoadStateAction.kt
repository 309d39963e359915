/*
 * Starts the optimization stage: it updates the scan info if a scan model exists, then runs the
 * optimization model's action.
 */
package code.ui.main_optimization._self

import code.view_model.OptimizationStartScanInfoUpdate

class LoadStateAction(
    private val presenter: OptimizationPresenter,
) : () -> Unit {
    override fun invoke() {
        // When the action reports a state, it reaches this handler, which queues the clear-cache
        // loading step and so chains the two stages.
        val callback =
            ActionStateHandler(presenter)
        val scanViewModel = presenter.getScanViewModel()
        if (scanViewModel != null) {
            scanViewModel.updateScanInfo(OptimizationStartScanInfoUpdate)
        }
        presenter.getOptimizationViewModel()?.performAction(
            FirstStateForwarder(callback),
        )
    }
}
