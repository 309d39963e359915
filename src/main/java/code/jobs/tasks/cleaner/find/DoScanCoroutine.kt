/*
 * Runs a scan alongside simulated progress. The scan starts as an async child of the given scope,
 * fake progress then runs on the caller's coroutine, and the scan's result is returned afterwards.
 */
package code.jobs.tasks.cleaner.find

import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal class DoScanCoroutine(
    private val task: FindAppDataTask,
    private val deepScan: Boolean?,
    private val scanBlock: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    private val onProgress: (Float) -> Unit,
    private val progressHolder: Ref.FloatRef,
    private val finishedHolder: Ref.FloatRef
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val scanJob = scope.async {
            ScanDeferrer(task, deepScan, scanBlock, onProgress, progressHolder, finishedHolder).run()
        }
        // Fake progress runs until the real scan reports completion or the timeout is reached
        task.fakeProgress(60000L, 0.99f, ProgressCallback(progressHolder, onProgress, finishedHolder))
        // Awaited only after fakeProgress returns, so completion waits for both.
        return scanJob.await()
    }
}
