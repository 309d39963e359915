/*
 * Handles the answer to the turn-on detail dialog. Acceptance sets the dialog preference and
 * enables the optimization toggle, while refusal disables the toggle.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData

class AdvancedSettingsToggleListener(
    private val presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {
        if (accepted) {
            val settings = presenter.optimizationToggle.settings
            settings?.turnOnDialogNeededPref?.set(true)
            presenter.optimizationToggle.setEnabled(true)
        } else {
            presenter.optimizationToggle.setEnabled(false)
        }
    }
}
