/*
 * Bundles two untyped values with a kind code. Each call casts those values and the argument to
 * the types its kind expects, so a wrong pairing fails with ClassCastException only when invoked.
 */
package code.view_model.more_clean

import android.view.View
import androidx.core.view.ViewCompat
import code.data.OptimizationTaskProgress
import com.yandex.div.core.view2.divs.n1
import com.yandex.div.core.view2.divs.widgets.r

// Several one-argument callbacks share this class; kind selects which one runs.
class GenericCallback(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val result = (second as Function1<OptimizationTaskProgress, Any?>).invoke(it as OptimizationTaskProgress)
                (first as Function1<Any?, Unit>).invoke(result)
            }

            // first is the insertion index. With first = 2, the list [a, b, c] becomes [a, b,
            // second, c].
            1 -> {
                (it as MutableList<Any?>).add(first as Int, second)
            }

            2 -> {
                val value = it as String
                ViewCompat.setStateDescription(second as View, value)
            }

            else -> {
                // The view's text is set before the binder call receives the same string.
                val value = it as String
                val binder = first as n1
                val view = second as r
                view.text = value
                binder.c(view, value)
            }
        }
    }
}
