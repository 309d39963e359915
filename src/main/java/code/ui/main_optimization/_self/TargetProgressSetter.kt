/*
 * Writes each value from the second animation phase, the one toward the target, into the circle
 * action view's progress.
 */
package code.ui.main_optimization._self

import code.ui.widget.CircleActionView

class TargetProgressSetter(
    private val view: CircleActionView
): Function1<Float, Unit>  {

    override fun invoke(progress: Float) {
        view.progress = progress
    }
}
