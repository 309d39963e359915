/*
 * Forwards each animation frame to one of three targets picked by type: 0 updates and redraws a
 * progress arc, 1 sets an alpha and a fraction, and any other value scrolls the target
 * horizontally.
 */
package code.ui.widget.progress

import android.animation.ValueAnimator
import com.yandex.div.internal.widget.tabs.e

class AnimatorUpdateDispatcher(
    val type: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as ArcProgressView
                view.animatedProgress = animation.animatedValue.toString().toInt()
                view.invalidate()
            }
            1 -> {
                val helper = target as com.google.android.material.card.b
                val animValue = animation.animatedValue as Float
                // A frame value of 0.5 gives alpha (255 * 0.5).toInt() = 127.
                helper.j.alpha = (255f * animValue).toInt()
                helper.x = animValue
            }
            else -> {
                val view = target as e
                view.scrollTo(animation.animatedValue as Int, 0)
            }
        }

    }

}
