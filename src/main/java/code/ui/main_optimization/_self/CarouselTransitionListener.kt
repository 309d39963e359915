package code.ui.main_optimization._self

import androidx.constraintlayout.motion.widget.r
import antivirus.virus.cleaner.clean.vpn.booster.R
import kotlin.jvm.internal.Ref

class CarouselTransitionListener(
    private val fragment: OptimizationFragment,
    private val indexRef: Ref.IntRef
): r.h  {

    override fun b(index: Int) {
        fragment.run {
            presenter.onCarouselItemClicked(null)
            // Remembers the target so the completion callback can tell arrival at it from other
            // completions.
            indexRef.element = index
        }
    }

    override fun a(currentId: Int, motionLayout: r?) {
        // The pending request runs on every completion, before the selection and the alpha
        // updates.
        fragment.pendingRequestCallback?.invoke()
        if (currentId == indexRef.element) {
            fragment.presenter.onCarouselItemClicked(
                fragment.carouselAdapter.items.getOrNull(fragment.carousel.currentIndex)
            )
        }
        when (currentId) {
            // Hides the item that slid out. The alpha check skips redundant writes.
            R.id.next -> motionLayout?.h(R.id.item1).takeIf { it?.alpha != 0f }?.alpha = 0f
            R.id.previous -> motionLayout?.h(R.id.item3).takeIf { it?.alpha != 0f }?.alpha = 0f
            else -> Unit
        }
    }
}
