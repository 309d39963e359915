/*
 * Serves as one of three progress callbacks, picked by kind. Kind 0 adds each delta to a shared
 * float and reports the rounded total. Kind 1 shows a progress value on the optimization view
 * through the presenter. Any other kind removes a pending Runnable from a Handler.
 */
package code.jobs.tasks.antivirus

import code.ui.main_optimization._self.OptimizationPresenter
import code.ui.main_optimization._self.MainOptimizationView
import code.ui.main_optimization._self.ProgressValueAction
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ProgressUpdateAction(val target: Any?, val kind: Int, val extra: Any?) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val delta = (p as Number).toFloat()
                val total = target as Ref.FloatRef
                // The total persists in the FloatRef across calls: deltas of 0.4 and 0.4 give 0.8,
                // which roundToInt reports as 1.
                total.element += delta
                val rounded = total.element.roundToInt()
                (extra as (Any?) -> Any?).invoke(rounded)
                return Unit
            }
            1 -> {
                val progress = (p as Number).toFloat()
                val action = ProgressValueAction(extra as MainOptimizationView, progress)
                OptimizationPresenter.runOnView(target as OptimizationPresenter, action)
                return Unit
            }
            else -> {
                (target as android.os.Handler).removeCallbacks(extra as Runnable)
                return Unit
            }
        }
    }
}
