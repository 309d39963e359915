/*
 * Keeps at most one animation job per view in the fragment's progressJobs map. The outer invoke
 * cancels and awaits that view's earlier job, then launches the block in the given scope and
 * records the new job. The nested class runs the block and removes the view's entry once the block
 * returns.
 */
package code.ui.main_optimization._self

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class CancelAndRunAnimationCoroutine(
    private val view: View,
    private val fragment: OptimizationFragment,
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    class CancelAnimationCoroutine(
        private val view: View,
        private val fragment: OptimizationFragment,
        private val block: suspend () -> Unit
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            block()
            fragment.progressJobs.remove(view)
        }

    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Предыдущая анимация этого View отменяется до запуска новой
        fragment.progressJobs[view]?.cancelAndJoin()
        fragment.progressJobs[view] = scope.launch(block = CancelAnimationCoroutine(view, fragment, block))
    }
}
