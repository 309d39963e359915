/*
 * Reloads the presenter when invoked, so it fits any slot that takes a no-argument callback.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData

class RefreshPresenterAction(
    private val presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
) : () -> Unit {

    override fun invoke() {
        presenter.reload()
    }
}
