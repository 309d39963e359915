package code.ui.main_optimization._self

import code.ui.widget.CircleActionView

class ClickWhenDoneAction(
    private val view: CircleActionView,
    private val onDone: () -> Unit
):  Function0<Unit>  {
    /**
     * The view state is read when this is invoked, not when it is built.
     */
    override fun invoke() {
        // Only the states at ordinals 2 and 3 trigger the action
        when (view.state.ordinal) {
            2, 3 -> onDone()
            else -> Unit
        }
    }
}
