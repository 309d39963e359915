/*
 * Suspending wrapper that calls fakeProgress with zero values and no callback.
 */
package code.jobs.tasks.cleaner.find

internal class FakeProgressContinuation(private val task: FindAppDataTask) {
    suspend fun fakeProgress() = task.fakeProgress(0L, 0.0f, null)
}
