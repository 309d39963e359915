/*
 * Schedules, on the carousel's next animation frame, a kind-0 CarouselUpdateRunnable that prepends
 * the item and passes the callback on.
 */
package code.ui.main_optimization._self

import code.data.CarouselItemType

class CarouselPostAction(
    private val fragment: OptimizationFragment,
    private val item: CarouselItemType,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = fragment.carousel.postOnAnimation(
        CarouselUpdateRunnable(fragment, item, callback, 0)
    )
}
