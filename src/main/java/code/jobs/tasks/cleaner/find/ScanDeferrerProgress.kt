/*
 * Scan progress listener that passes each Number value as scanProgress to the same animation and
 * holders that ProgressCallback feeds with fake progress.
 */
package code.jobs.tasks.cleaner.find

import kotlin.jvm.internal.Ref

internal class ScanDeferrerProgress(
    private val onProgress: (Float) -> Unit,
    private val progressHolder: Ref.FloatRef,
    private val finishedHolder: Ref.FloatRef
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        FindAppDataTask.animateProgress(onProgress, progressHolder, finishedHolder, scanProgress = (value as Number).toFloat())
    }
}
