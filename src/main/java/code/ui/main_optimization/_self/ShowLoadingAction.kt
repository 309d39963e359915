/*
 * Marks the scan as clear-cache-started if a scan model exists, then runs the clear-cache model's
 * action.
 */
package code.ui.main_optimization._self

import code.view_model.ClearCacheStartScanInfoUpdate

class ShowLoadingAction(
    private val presenter: OptimizationPresenter,
) : () -> Unit {
    override fun invoke() {
        // When the action reports a state, the forwarder hands it to a listener that overwrites
        // the scan info with a finished, non-loading value.
        val callback =
            ThirdStateForwarder(
                ResetViewStateListener(presenter),
            )

        val scanViewModel = presenter.getScanViewModel()
        if (scanViewModel != null) {
            scanViewModel.updateScanInfo(ClearCacheStartScanInfoUpdate)
        }
        presenter.getClearCacheViewModel()?.performAction(callback)
    }
}
