package androidx.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Mode a picks the role: 0 (built from a Transition) tracks running animators in its
 * mCurrentAnimators and removes ended ones from map b; 1 hides view b on end, then runs c.
 */
class g : AnimatorListenerAdapter {

    val a: Int

    val b: Any?

    val c: Any?

    override fun onAnimationEnd(animation: Animator) {
        when (a) {
            0 -> {
                (b as androidx.collection.ArrayMap<Animator, *>).remove(animation)
                (c as Transition).mCurrentAnimators.remove(animation)
            }
            else -> {
                super.onAnimationEnd(animation)
                (b as View).visibility = View.GONE
                (c as (() -> Unit)?)?.invoke()
            }
        }

    }

    /**
     * In mode 0 mCurrentAnimators holds an animator from start until end, when it is removed again.
     */
    override fun onAnimationStart(animation: Animator) {
        when (a) {
            0 -> (c as Transition).mCurrentAnimators.add(animation)
            else -> super.onAnimationStart(animation)
        }

    }


    constructor(target: View, payload: (() -> Unit)?) : super() {
        this.a = 1
        this.b = target
        this.c = payload as Any?
    }

    constructor(target: Transition, payload: androidx.collection.ArrayMap<Animator, *>) : super() {
        this.a = 0
        this.c = target
        this.b = payload
    }
}
