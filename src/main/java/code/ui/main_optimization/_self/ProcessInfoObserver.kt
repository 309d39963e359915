/*
 * Ignores the incoming ProcessInfo and checks the view model's current clear-cache status instead.
 * When that status exists and its state can act, it posts a ClearCacheResultAction to the
 * presenter's view.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus
import code.data.ProcessInfo
import code.view_model.OptimizationViewModel

class ProcessInfoObserver(
    private val viewModel: OptimizationViewModel, private val presenter: OptimizationPresenter
) : (ProcessInfo) -> Unit {
    override fun invoke(it: ProcessInfo) {
        val item = viewModel.clearCacheStatus.value as OptimizationActionStatus?
        if (item != null && item.state.isCanActState) {
            val value1 = presenter
            // Comparing with != true also lets a null actions state or a null flag through.
            if (value1.actionsState()?.clearCacheDone != true) {
                OptimizationPresenter.runOnView(
                    value1, ClearCacheResultAction(value1, item)
                )
            }
        }
    }
}
