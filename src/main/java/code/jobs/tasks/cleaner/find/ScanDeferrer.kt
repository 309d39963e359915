package code.jobs.tasks.cleaner.find

import code.jobs.tasks._base.TaskBlocks
import kotlin.jvm.internal.Ref

internal class ScanDeferrer(
    private val task: FindAppDataTask,
    private val deepScan: Boolean?,
    private val scanBlock: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    private val onProgress: (Float) -> Unit,
    private val progressHolder: Ref.FloatRef,
    private val finishedHolder: Ref.FloatRef
) {
    suspend fun run(): Any? {
        // A non-null deepScan selects the trash scan, whose result becomes the deferred value.
        return if (deepScan != null) {
            // Real scan progress flows through ScanDeferrerProgress into the shared holders.
            FindAppDataTask.scanAppDataTrash(deepScan, ScanDeferrerProgress(onProgress, progressHolder, finishedHolder))
        } else {
            // Without a deep-scan flag the scan block goes to the base task runner, which does not return
            TaskBlocks.runBlock(scanBlock)
            throw NullPointerException()
        }
    }
}
