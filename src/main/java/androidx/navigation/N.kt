/*
 * A function object that adds two progress values with OptimizationTaskProgress's + operator and
 * writes the sum into the stored status through applyTo. It returns what applyTo returns.
 */
package androidx.navigation

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress

/**
 * Mode 1: the progress of a restarted run, added to the progress a it restarted from, written into
 * the status c.
 */
class N(
    private val a: OptimizationTaskProgress,
    private val b: Int,
    private val c: OptimizationProcessStatus
) : (OptimizationTaskProgress) -> OptimizationProcessStatus {
    override fun invoke(progress: OptimizationTaskProgress): OptimizationProcessStatus = (progress + a).applyTo(c)
}
