package code.ui.main_optimization._self

import code.data.ActionState
import code.view_model.ScanViewModel

class ResetViewStateListener(
    private val presenter: OptimizationPresenter,
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        val scanViewModel = presenter.getScanViewModel()
        if (scanViewModel != null) {
            // Ignores the incoming state and replaces the scan info completely: loading stops, the
            // scan is finished and no action waits for it. This is skipped when there is no scan view model.
            scanViewModel.scanInfo.value = ScanViewModel.ScanInfo(
                false,
                true,
                false,
                false,
                false,
            )
        }
    }
}
