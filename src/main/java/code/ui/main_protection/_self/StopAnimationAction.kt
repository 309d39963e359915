/*
 * Stops the animation view, then calls ProtectionFragment.finishAnimation with the captured step,
 * callback and view.
 */
package code.ui.main_protection._self

import code.ui.widget.animation.AnimationView

class StopAnimationAction(
    private val step: AnimationStep,
    private val onFinish: () -> Unit,
    private val fragment: ProtectionFragment,
    private val animationView: AnimationView,
) : () -> Unit {

    override fun invoke() {
        animationView.stop()
        ProtectionFragment.finishAnimation(step, onFinish, fragment, animationView)
    }
}
