/*
 * Adapts the action callback to a one-argument state listener, dropping the completed flag and
 * doing nothing when no listener is given.
 */
package code.ui.main_optimization._self

import code.data.ActionState

class StateChangeCallback(
    private val onState: ((ActionState) -> Unit)?
): Function2<Boolean, ActionState, Unit> {

    override fun invoke(completed: Boolean, state: ActionState) {
        onState?.invoke(state)
    }
}
