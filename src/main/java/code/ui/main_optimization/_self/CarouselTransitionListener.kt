/*
 * Tracks carousel MotionLayout transitions for the optimization fragment, clearing the presenter's
 * selection while a transition runs and restoring it from the carousel's current index once the
 * transition lands.
 */
package code.ui.main_optimization._self

import androidx.constraintlayout.motion.widget.MotionLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import kotlin.jvm.internal.Ref

class CarouselTransitionListener(
    private val fragment: OptimizationFragment,
    private val indexRef: Ref.IntRef
): MotionLayout.TransitionListener  {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, index: Int) {
        fragment.run {
            presenter.onCarouselItemClicked(null)
            // Under MotionLayout's listener contract this third argument is the end state id, and
            // it is stored so that completion can tell whether that state was reached.
            indexRef.element = index
        }
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        fragment.pendingRequestCallback?.invoke()
        if (currentId == indexRef.element) {
            fragment.presenter.onCarouselItemClicked(
                fragment.carouselAdapter.items.getOrNull(fragment.carousel.currentIndex)
            )
        }
        when (currentId) {
            // After a move to next or previous, the outgoing edge item is hidden, and the takeIf
            // skips the write when that item is already transparent.
            R.id.next -> motionLayout?.getViewById(R.id.item1).takeIf { it?.alpha != 0f }?.alpha = 0f
            R.id.previous -> motionLayout?.getViewById(R.id.item3).takeIf { it?.alpha != 0f }?.alpha = 0f
            else -> Unit
        }
    }
}
