/*
 * Animates the circular loading view from its current value to the target and hands each step to
 * CircleViewPoster, so the updates reach the view through its post queue.
 */
package code.ui.main_optimization._self

import code.ui.widget.progress.CircularLoadingView
import code.utils.tools.animate

class PercentAnimation(
    private val fragment: OptimizationFragment,
    private val targetProgress: Float,
    private val view: CircularLoadingView
) : suspend () -> Unit {
    override suspend fun invoke() {
        run {
            animate(
                from = view.value,
                to = targetProgress,
                call = CircleViewPoster(fragment, view)
            )
        }
    }
}
