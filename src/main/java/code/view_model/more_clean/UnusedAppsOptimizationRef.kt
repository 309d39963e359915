/*
 * Same dispatch as ApkOptimizationRef, here between ClearAppDataViewModel and
 * CleanScreenshotsViewModel. The constructor used sets kind, and invoke casts receiver by kind and
 * forwards the five arguments unchanged, returning that model's Job.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.data.OptimizationTaskProgress
import kotlinx.coroutines.Job

class UnusedAppsOptimizationRef :
    Function5<
        List<ProcessInfo>,
        (OptimizationProcessStatus) -> Unit,
        () -> Unit,
        (OptimizationProcessStatus) -> Unit,
        (OptimizationTaskProgress) -> OptimizationProcessStatus,
        Job> {

    /**
     * 0 means ClearAppDataViewModel; invoke's else branch treats any other value as
     * CleanScreenshotsViewModel.
     */
    private val kind: Int

    private val receiver: Any

    constructor(receiver: ClearAppDataViewModel) {
        this.receiver = receiver
        kind = 0
    }

    constructor(receiver: CleanScreenshotsViewModel) {
        this.receiver = receiver
        kind = 1
    }

    override fun invoke(
        p1: List<ProcessInfo>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (OptimizationProcessStatus) -> Unit,
        p5: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job {
        return when (kind) {
            0 -> (receiver as ClearAppDataViewModel).executeOptimization(p1, p2, p3, p4, p5)

            else -> (receiver as CleanScreenshotsViewModel).executeOptimization(p1, p2, p3, p4, p5)
        }
    }
}
