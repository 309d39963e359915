/*
 * Forwards each animated progress value to the circular loading view by posting a
 * LoadingProgressRunnable to it; a null view does nothing, and any exception from posting is
 * logged rather than thrown.
 */
package code.ui.main_optimization._self

import code.ui.widget.progress.CircularLoadingView
import code.utils.tools.Tools

class CircleViewPoster(
    private val fragment: OptimizationFragment,
    private val view: CircularLoadingView?
): Function1<Float, Unit> {

    override fun invoke(progress: Float) {
        runCatching {
            view?.post(LoadingProgressRunnable(fragment, view, progress))
        }.onFailure { e ->
            Tools.Static.logError(fragment.TAG, "ERROR!!! setupCircleView()", e)
        }
    }
}
