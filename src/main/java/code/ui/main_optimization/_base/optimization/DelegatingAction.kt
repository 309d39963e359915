/*
 * Runs one of three deferred actions picked by kind, casting the untyped target to the type that
 * kind expects.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData

// The kind selects which target type the action is run on.
class DelegatingAction(
    private val kind: Int,
    private val target: Any
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter = target as BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
                presenter.hideProgress()
                Unit
            }

            1 -> {
                val reloader = target as com.yandex.div.core.timer.b
                reloader.c()
                Unit
            }

            else -> {
                // Every kind other than 0 and 1 lands here and returns a value rather than Unit; a
                // target of the wrong type throws ClassCastException.
                val divView = target as com.yandex.div.core.view2.m
                val logger = divView.div2Component.b()
                logger
            }
        }
    }
}
