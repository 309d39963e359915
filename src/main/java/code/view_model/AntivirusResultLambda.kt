/*
 * Callable whose behaviour depends on its id: id 0 treats the argument as an AntivirusScanResult,
 * passes its virus counts and list to setViruses, then calls updateState.
 */
package code.view_model

import code.data.AntivirusScanResult
import code.data.OptimizationTaskProgress

import kotlin.jvm.internal.Lambda

internal class AntivirusResultLambda(arity: Int, private val id: Int) : Lambda<Unit>(arity), (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Any id other than 0 only casts the argument, which throws ClassCastException if it is
        // not an OptimizationTaskProgress.
        when (id) {
            0 -> (p1 as AntivirusScanResult).run {
                setViruses(virusFound, virusChecked, virusList)
                updateState()
            }
            else -> p1 as OptimizationTaskProgress
        }
    }

    companion object {
        val updateResult = AntivirusResultLambda(1, 0)

        val ignoreProgress = AntivirusResultLambda(1, 1)
    }
}
