/*
 * Writes each value from the first animation phase into the circle action view's progress.
 */
package code.ui.main_optimization._self

import code.ui.widget.CircleActionView

class InitialProgressSetter(
    private val view: CircleActionView
): Function1<Float, Unit> {

    override fun invoke(progress: Float) {
        view.progress = progress
    }
}
