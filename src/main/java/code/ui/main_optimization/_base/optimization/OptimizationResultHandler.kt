/*
 * Ends an optimization run. Only a failed run finishes loading on the view, and every run clears
 * the presenter's optimizing flag whatever the state is.
 */
package code.ui.main_optimization._base.optimization

import code.data.ActionState
import code.data.OptimizationProcessData

class OptimizationResultHandler(
    private val presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
) : (Boolean, ActionState) -> Unit {

    override fun invoke(success: Boolean, state: ActionState) {
        if (!success) {
            presenter.view?.finishLoading()
        }
        presenter.isOptimizing = false
    }
}
