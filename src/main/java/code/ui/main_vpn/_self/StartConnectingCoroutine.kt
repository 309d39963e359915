/*
 * Animates a progress bar from 0 to its max over one second in a launched job. The job is stored
 * in fragment.lookupMap under the bar, so that a stop call can find and cancel it.
 */
package code.ui.main_vpn._self

import android.widget.ProgressBar
import code.utils.tools.ProgressAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.startConnectingBtnAnimation(
    progressBar: ProgressBar,
    fragment: VpnFragment,
) {
    // Any earlier job for this bar is cancelled and awaited before the new job is stored, so the
    // old job has finished first.
    fragment.lookupMap[progressBar]?.cancelAndJoin()
    fragment.lookupMap[progressBar] = launch {
        val endValue = progressBar.max.toFloat()
        ProgressAnimator.animate(
            endValue = endValue,
            startValue = 0f,
            duration = 1000L,
            startDelay = null,
            updateListener = { value ->
                progressBar.progress = value.toInt()
            }
        )
        // Reached only after animate returns.
        fragment.lookupMap.remove(progressBar)
    }
}
