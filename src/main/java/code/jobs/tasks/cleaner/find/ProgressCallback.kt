/*
 * Fake-progress callback that forwards each value to the shared progress animation and returns
 * true to stop once the shared holder reaches 1.
 */
package code.jobs.tasks.cleaner.find

import kotlin.jvm.internal.Ref

internal class ProgressCallback(
    private val progressHolder: Ref.FloatRef,
    private val onProgress: (Float) -> Unit,
    private val finishedHolder: Ref.FloatRef
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        // Passed as fakeProgress, unlike the scanProgress sent by ScanDeferrerProgress.
        FindAppDataTask.animateProgress(onProgress, progressHolder, finishedHolder, fakeProgress = (value as Number).toFloat())
        // Stops the fake progress once the overall progress is complete
        return progressHolder.element >= 1.0f
    }
}
