/*
 * Logs the progress value, then pushes the same value to the view's tertiary progress, passing
 * null as the second argument.
 */
package code.ui.main_optimization._self

class LoadProgressLogAction(
    private val log: (String) -> Unit,
    private val progress: Float,
    private val view: MainOptimizationView,
) : () -> Unit {
    override fun invoke() {
        log("load progress - $progress")
        view.updateTertiaryProgress(progress, null)
    }
}
