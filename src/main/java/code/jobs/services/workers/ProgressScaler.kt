package code.jobs.services.workers

/**
 * For example, progress 0.5 is reported as 0.49.
 */
class ProgressScaler(
        private val callback: (suspend (Float) -> Unit)
) {

    var progress: Float = 0f

    suspend operator fun invoke() {
        // Reports at most 98% of the given progress
        callback(progress * 0.98f)
    }
}
