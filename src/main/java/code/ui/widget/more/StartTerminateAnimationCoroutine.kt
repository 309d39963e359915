/*
 * Runs the terminate progress animation: any previous view.animationJob is cancelled, then, only
 * in ON_TERMINATE, a job launched in the receiver scope animates from progressView.max to 0 over
 * 5000 ms into view.progress and the bar.
 */
package code.ui.widget.more

import code.utils.tools.ProgressAnimator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartTerminateAnimationCoroutine(private val view: MoreFilePcCardView) {

    suspend fun CoroutineScope.run() {
        view.animationJob?.cancel()

        if (view.state == MoreFilePcCardView.Status.ON_TERMINATE) {

            view.animationJob = launch {
                ProgressAnimator.animate(
                    view.layout.progressView.max.toFloat(),
                    0f,
                    5000L
                ) {
                    view.progress = it
                    // The bar receives the Float value truncated to Int.
                    view.layout.progressView.progress = view.progress.toInt()
                }

                view.animationJob = null
            }
        }
    }
}
