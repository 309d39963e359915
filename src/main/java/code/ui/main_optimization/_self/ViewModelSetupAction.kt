/*
 * Refreshes the scan info, starts the action view model's work with the state listener wrapped in
 * StateChangeCallback, and then clears the presenter's busy flag, skipping any view model that is
 * null.
 */
package code.ui.main_optimization._self

import code.data.ActionState
import code.view_model.ScanInfoUpdate

class ViewModelSetupAction(
    private val fragment: OptimizationPresenter,
    private val onState: (ActionState) -> Unit
):  Function0<Unit>  {

    override fun invoke() {
        fragment.run {
            scanViewModel?.updateScanInfo(ScanInfoUpdate)
            actionViewModel?.performAction(StateChangeCallback(onState))
            isBusy = false
        }
    }
}
