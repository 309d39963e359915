package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.data.OptimizationTaskProgress
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to executeOptimization on either ClearAppDataViewModel or
 * CleanScreenshotsViewModel. The five arguments pass through unchanged.
 */
class UnusedAppsOptimizationRef :
    FunctionReferenceImpl,
    Function5<
        List<ProcessInfo>,
        (OptimizationProcessStatus) -> Unit,
        () -> Unit,
        (OptimizationProcessStatus) -> Unit,
        (OptimizationTaskProgress) -> OptimizationProcessStatus,
        Any?> {

    /**
     * 0 means the receiver is a ClearAppDataViewModel and 1 a CleanScreenshotsViewModel. Only the
     * constructors set it, so the cast in invoke always matches.
     */
    private val kind: Int

    constructor(receiver: ClearAppDataViewModel) : super(
        5,
        receiver,
        ClearAppDataViewModel::class.java,
        "executeOptimization",
        "executeOptimization(Ljava/util/List;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)Lkotlinx/coroutines/Job;",
        0
    ) {
        kind = 0
    }

    constructor(receiver: CleanScreenshotsViewModel) : super(
        5,
        receiver,
        CleanScreenshotsViewModel::class.java,
        "executeOptimization",
        "executeOptimization(Ljava/util/List;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)Lkotlinx/coroutines/Job;",
        0
    ) {
        kind = 1
    }

    override fun invoke(
        p1: List<ProcessInfo>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (OptimizationProcessStatus) -> Unit,
        p5: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Any? {
        // Every kind other than 0 is cast to CleanScreenshotsViewModel.
        return when (kind) {
            0 -> (receiver as ClearAppDataViewModel).executeOptimization(p1, p2, p3, p4, p5)

            else -> (receiver as CleanScreenshotsViewModel).executeOptimization(p1, p2, p3, p4, p5)
        }
    }
}
