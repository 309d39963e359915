/*
 * Passes the enabled flag and the optimization model's action status to the presenter; the status
 * is null when the model or its value is missing.
 */
package code.ui.main_optimization._self

class ApplyPrimaryStatusAction(
    private val presenter: OptimizationPresenter,
    private val enabled: Boolean,
    ) : () -> Unit {
    override fun invoke() {
        val status =
            presenter.getOptimizationViewModel()?.actionStatus?.value
        presenter.applyPrimaryStatus(enabled, status)
    }
}
