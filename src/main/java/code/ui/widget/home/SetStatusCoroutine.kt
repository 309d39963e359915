package code.ui.widget.home

import code.ui.widget.home.HomeCleanCardView.CardState as Status
import code.utils.tools.ProgressAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetStatusCoroutine(
        private val progress: Float,
        private val status: Status,
        private val onFinished: SetStatusFinishAction,
        private val view: HomeCleanCardView
) {
    private val animate: Boolean = true

    /**
     * Waits for any running animation first, so two status changes never animate the card at the
     * same time: changes that waited for the same animation take their turns (one that ran beside
     * the next could end after it, leaving a finished scan at "Scanning… 100%").
     */
    suspend fun invoke(scope: CoroutineScope) {
        while (view.animationJob?.isActive == true) view.animationJob?.join()

        if (!animate) {
            onFinished.invoke()
            return
        }

        // Statuses are matched by declaration order
        when (status.ordinal) {
            0 -> Unit
            // Ordinals 1 and 2 animate only while the card is in progress. Otherwise they apply at
            // once.
            1, 2 -> if (view.state != Status.IN_PROGRESS) {
                onFinished.invoke()
                return
            }
            // Ordinal 3 is never animated.
            3 -> {
                onFinished.invoke()
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }

        view.animationJob = scope.launch {
            // Entering IN_PROGRESS from another state restarts the bar at zero. Any other status
            // animates up to full.
            val newProgress: Float = if (status == Status.IN_PROGRESS) {
                if (view.state != status) {
                    view.state = status
                    view.progress = 0f
                }
                progress
            } else {
                1f
            }
            val oldProgress: Float = view.progress

            // The duration is two seconds per whole unit of progress. For example, going from 0.3
            // to 0.8 takes 1000 ms.
            ProgressAnimator.animate(newProgress, oldProgress, duration = ((newProgress - oldProgress) * 1000 * 2).toLong(),
                    easing = ProgressAnimator.Easing.LINEAR,
            ) {
                view.progress = it
            }

            // The final state is applied only after the animation has ended.
            onFinished.invoke()

            // Cleared so later callers see no running animation.
            view.animationJob = null
        }
    }
}
