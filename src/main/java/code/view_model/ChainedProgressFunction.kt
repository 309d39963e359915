package code.view_model

import android.view.View
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress

/**
 * Mode 0 adds [target] progress to the given progress and applies it to the [context] status,
 * mode 1 maps the progress with [context] and passes the result to [target],
 * any other mode sets the next focus id of the [target] view.
 */
class ChainedProgressFunction(
    private val target: Any?,
    private val mode: Int,
    private val context: Any?,
) : (Any?) -> Any? {
    /**
     * Casts are unchecked. If the argument types do not fit the mode, a ClassCastException is
     * thrown on invoke, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? =
        when (mode) {
            0 -> (it as OptimizationTaskProgress)
                .plus(target as OptimizationTaskProgress)
                .applyTo(context as OptimizationProcessStatus)

            1 -> {
                val mapped = (context as (OptimizationTaskProgress) -> Any?)
                    .invoke(it as OptimizationTaskProgress)
                (target as (Any?) -> Any?).invoke(mapped)
                // Mode 1 and the focus mode return Unit, so the target's own result is discarded.
                Unit
            }

            else -> {
                (target as View).nextFocusDownId =
                    (context as com.android.billingclient.api.f).a(it as String)
                Unit
            }
        }
}
