/*
 * Drops the Boolean argument and forwards only the state to the callback, doing nothing when no
 * callback is set.
 */
package code.ui.main_optimization._self

import code.data.ActionState

class SecondStateForwarder(
    private val callback: ((ActionState) -> Unit)?,
) : (Boolean, ActionState) -> Unit {
    override fun invoke(
        flag: Boolean,
        state: ActionState,
    ) {
        callback?.invoke(state)
    }
}
