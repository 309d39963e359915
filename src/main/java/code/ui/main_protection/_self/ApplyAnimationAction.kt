/*
 * Wraps ProtectionFragment.finishAnimation and its four captured arguments as a no-argument
 * callback.
 */
package code.ui.main_protection._self

import code.ui.widget.animation.AnimationView

class ApplyAnimationAction(
    private val step: AnimationStep,
    private val onFinish: () -> Unit,
    private val fragment: ProtectionFragment,
    private val animationView: AnimationView,
) : () -> Unit {

    override fun invoke() {
        ProtectionFragment.finishAnimation(step, onFinish, fragment, animationView)
    }
}
