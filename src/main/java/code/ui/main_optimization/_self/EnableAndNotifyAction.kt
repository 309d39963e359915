/*
 * Does nothing when the flag is false. Otherwise it applies the enabled scan-info update if a scan
 * model exists, then shows navigation with a carousel-refresh action.
 */
package code.ui.main_optimization._self

import code.view_model.EnabledScanInfoUpdate

class EnableAndNotifyAction(
    private val presenter: OptimizationPresenter,
    private val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            val scanViewModel = presenter.getScanViewModel()
            if (scanViewModel != null) {
                scanViewModel.updateScanInfo(EnabledScanInfoUpdate)
            }
            presenter.getView()?.showNavigation(RefreshCarouselAction(presenter))
        }
    }
}
