/*
 * Wraps a suspend progress callback and scales each value by 0.98 before forwarding, so 1.0
 * arrives as 0.98.
 */
package code.jobs.services.workers

class HierarchyProgressLambda(
    private val callback: suspend (Float) -> Unit
) {
    companion object {
        private const val COEF = 0.98f
    }

    suspend operator fun invoke(progress: Float) = callback(progress * COEF)
}
