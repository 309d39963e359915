/*
 * Adapts a plain action to the suspend, scope-taking form by calling it once and ignoring the
 * scope.
 */
package code.ui.main_optimization._self

import kotlinx.coroutines.CoroutineScope

class OptimizationResumeAction(
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
    }
}
