package code.ui.main_optimization._self

/**
 * Applies the stored progress to the view's main progress, passing null as the second argument.
 */
class ProgressValueAction(
    private val view: MainOptimizationView, private val progress: Float
) : () -> Unit {
    override fun invoke() {
        view.updateProgress(progress, null)
    }
}
