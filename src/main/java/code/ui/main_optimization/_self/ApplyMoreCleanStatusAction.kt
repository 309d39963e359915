/*
 * Passes the enabled flag and the clear-cache model's current status to the presenter; the status
 * is null when the model or its value is missing.
 */
package code.ui.main_optimization._self

class ApplyMoreCleanStatusAction(
    private val presenter: OptimizationPresenter,
    private val enabled: Boolean,
    ) : () -> Unit {
    override fun invoke() {
        val status =
            presenter.getClearCacheViewModel()?.statusData?.value
        presenter.applyMoreCleanStatus(enabled, status)
    }
}
