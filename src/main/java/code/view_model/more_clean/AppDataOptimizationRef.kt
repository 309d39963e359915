/*
 * Exposes ClearAppDataViewModel.executeOptimization as a bound function reference.
 * FunctionReferenceImpl keeps the arity, receiver, name and signature metadata, which the caller
 * supplies.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.data.OptimizationTaskProgress
import kotlin.jvm.internal.FunctionReferenceImpl

class AppDataOptimizationRef(
    arity: Int,
    receiver: Any?,
    primaryType: Class<*>,
    functionName: String,
    secondarySignature: String,
    index: Int
) : FunctionReferenceImpl(arity, receiver, primaryType, functionName, secondarySignature, index),
    Function5<
        List<ProcessInfo>,
        (OptimizationProcessStatus) -> Unit,
        () -> Unit,
        (OptimizationProcessStatus) -> Unit,
        (OptimizationTaskProgress) -> OptimizationProcessStatus,
        Any?> {
    /**
     * The receiver is whatever was passed to the constructor. It must be a ClearAppDataViewModel,
     * or the cast throws ClassCastException, and a null receiver fails the cast as well.
     */
    override fun invoke(
        p1: List<ProcessInfo>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (OptimizationProcessStatus) -> Unit,
        p5: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Any? = (receiver as ClearAppDataViewModel).executeOptimization(p1, p2, p3, p4, p5)
}
