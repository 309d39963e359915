package code.ui.main_optimization._self

/**
 * Applies the stored progress to the view's secondary progress, passing null as the second
 * argument.
 */
class ProgressUpdateAction(
    private val view: MainOptimizationView, private val progress: Float
) : () -> Unit {
    override fun invoke() {
        view.updateSecondaryProgress(progress, null)
    }
}
