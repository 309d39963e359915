/*
 * Whatever the success flag says, shows the completed state and the dialog on the view if there is
 * one, then shows the presenter's progress.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData

class OptimizationFinishHandler(
    private val presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        presenter.view?.showCompleted()
        presenter.view?.showDialog()
        presenter.showProgress()
    }
}
