/*
 * Animation listener whose mode picks the target: mode 0 writes each animated value as text into
 * the owner's capacity view, and any other mode sets the owner's d_3 alpha.
 */
package code.ui.main_optimization.battery.tab_info

import android.animation.ValueAnimator
import com.google.android.material.textfield.c

internal class ValueUpdateListener(
    val mode: Int,
    val owner: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> (owner as BatteryTabInfoFragment)
                .binding.tvCapacity.text = animator.animatedValue.toString()
            else -> (owner as c).d_3.alpha = animator.animatedValue as Float
        }
    }
}
