/*
 * Wraps two untyped objects in a one-argument function whose behaviour kind picks when it is
 * called, so no cast is checked until then. CleanDuplicatesViewModel builds it with kind 0 as the
 * cleaning task's progress callback.
 */
package code.view_model.more_clean

import android.view.View
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import com.yandex.div.core.view2.divs.n1
import com.yandex.div.core.view2.divs.widgets.r

class ProgressHandler(
    val first: Any,
    val kind: Int,
    val second: Any
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        // kind selects how the two wrapped objects are used
        when (kind) {
            // Kind 0 needs first to consume statuses and second to map progress, and each argument
            // must be an OptimizationTaskProgress; a progress value p becomes first(second(p)).
            0 -> (first as (OptimizationProcessStatus) -> Unit).invoke(
                (second as (OptimizationTaskProgress) -> OptimizationProcessStatus).invoke(
                    it as OptimizationTaskProgress
                )
            )
            1 -> {
                val focusId = (second as com.android.billingclient.api.f).a(it as String)
                (first as View).nextFocusForwardId = focusId
            }
            else -> {
                first as n1
                val editText = second as r
                editText.setTextIsSelectable(it as Boolean)
            }
        }
    }
}
