/*
 * When enabling and the presenter says the turn-on dialog is needed, the view shows a detail
 * dialog answered through AdvancedSettingsToggleListener. Otherwise the preference is set and the
 * toggle enabled at once, even when isEnabled is false.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData

class ShowTurnOnDialogAction(
    private val isEnabled: Boolean,
    private val presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
) : () -> Unit {

    override fun invoke() {
        val toggleModel = presenter.optimizationToggle
        if (isEnabled && presenter.isTurnOnDialogNeeded(toggleModel.settings)) {
            val view = presenter.view
            if (view != null) {
                view.showDetail(AdvancedSettingsToggleListener(presenter))
            }
        } else {
            toggleModel.settings?.turnOnDialogNeededPref?.set(true)
            toggleModel.setEnabled(true)
        }
    }
}
