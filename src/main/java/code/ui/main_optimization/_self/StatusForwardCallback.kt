/*
 * Forwards a value by kind. Kind 0 wraps a new OptimizationActionStatus in a StatusChangedAction
 * and posts it to the presenter's view. Any other kind reads a callable reference's name and
 * passes it, with the new string, to the receiver's C.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus

/**
 * @param target kind=0 → OptimizationPresenter; kind=1 → ссылка на имя переменной
 * @param source kind=0 → LogCallback; kind=1 → получатель нового значения
 */
class StatusForwardCallback(
    private val target: Any,
    private val kind: Int,
    private val source: Any
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val state = value as OptimizationActionStatus
                val presenter = target as OptimizationPresenter
                val action = StatusChangedAction(source as LogCallback, state, presenter)
                OptimizationPresenter.runOnView(presenter, action)
            }
            else -> {
                val newValue = value as String
                val name = (target as kotlin.jvm.internal.CallableReference).name
                // When the reference has no name, nothing is forwarded.
                if (name != null) {
                    (source as com.yandex.div.core.view2.m).C(name as String, newValue)
                }
            }
        }
    }
}
