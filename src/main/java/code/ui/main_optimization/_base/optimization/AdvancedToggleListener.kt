/*
 * Forwards each advanced-toggle change from the fragment to its optimization presenter's enabled
 * state.
 */
package code.ui.main_optimization._base.optimization

class AdvancedToggleListener(private val presenter: BaseOptimizationFragment<*, *>) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        presenter.optimizationPresenter.setEnabledState(enabled)
    }
}
