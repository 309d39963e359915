/*
 * Handles a value by kind. Kind 0 narrows a Number to a Float progress and posts a
 * LoadProgressLogAction to the presenter's view. Kind 1 ignores the value and binds source's b()
 * result to the target view with extra. Other kinds also ignore it and set the widget's hint
 * color.
 */
package code.ui.main_optimization._self

import android.view.View
import com.yandex.div2.G1
import com.yandex.div2.O3

/**
 * kind 0 → прогресс загрузки передаётся в OptimizationPresenter
 * kind 1 → привязка значения к View
 * kind 2 → цвет текста подсказки виджета
 */
class ViewBindingCallback(
    private val target: Any,
    private val source: Any,
    private val extra: Any,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val progress = (value as Number).toFloat()
                val action = LoadProgressLogAction(source as LogCallback, progress, extra as MainOptimizationView)
                OptimizationPresenter.runOnView(target as OptimizationPresenter, action)
            }
            1 -> {
                val item: O3 = (source as com.yandex.div2.i0).b()
                com.yandex.div.core.view2.divs.b.o(target as View, item, extra as com.yandex.div.json.expressions.d)
            }
            else -> {
                // The color is read from source's q through extra, not from the incoming value,
                // and is narrowed to Int.
                val color = ((source as G1).q.a(extra as com.yandex.div.json.expressions.d) as Number).toInt()
                (target as com.yandex.div.core.view2.divs.widgets.q).setHintTextColor(color)
            }
        }
    }
}
