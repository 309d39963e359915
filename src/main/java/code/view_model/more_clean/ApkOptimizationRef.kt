/*
 * Lets either an APK-files or a largest-files view model stand behind one five-argument function
 * value. Calling that value starts the model's optimization and returns its Job. The constructor
 * chosen fixes receiver and kind together, and invoke later relies on that pairing to pick its
 * cast.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.data.OptimizationTaskProgress
import kotlinx.coroutines.Job

/**
 * Bound reference to executeOptimization on one of two view models. Arity 5 matches Function5.
 */
class ApkOptimizationRef :
    Function5<
        List<ProcessInfo>,
        (OptimizationProcessStatus) -> Unit,
        () -> Unit,
        (OptimizationProcessStatus) -> Unit,
        (OptimizationTaskProgress) -> OptimizationProcessStatus,
        Job> {

    /**
     * 0 for ClearApkFilesViewModel, 1 for CleanLargestFilesViewModel; set once by the constructor
     * and never changed.
     */
    private val kind: Int

    private val receiver: Any

    constructor(receiver: ClearApkFilesViewModel) {
        this.receiver = receiver
        kind = 0
    }

    constructor(receiver: CleanLargestFilesViewModel) {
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
            // The arguments pass through in order and unchanged, so the Job returned is the one
            // produced by the view model's task start.
            0 -> (receiver as ClearApkFilesViewModel).executeOptimization(p1, p2, p3, p4, p5)

            else -> (receiver as CleanLargestFilesViewModel).executeOptimization(p1, p2, p3, p4, p5)
        }
    }
}
