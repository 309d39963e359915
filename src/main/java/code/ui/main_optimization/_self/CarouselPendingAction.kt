/*
 * Works through a queue on OptimizationFragment: pendingActions pairs each carousel item with its
 * show action, pendingRequestCallback is called when a slide ends, and deferredActions waits for
 * an empty queue. complete() drops the item's entries and starts the next one, so items show
 * strictly one at a time.
 */
package code.ui.main_optimization._self

import code.data.CarouselItemType

/**
 * Shows one queued carousel item: puts it in the carousel and slides there. When the slide ends,
 * onShown runs and the next queued item starts; after the last one the deferred actions run.
 */
class CarouselPendingAction(
    private val fragment: OptimizationFragment,
    private val item: CarouselItemType,
    private val onShown: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (fragment.view == null) return
        val adapter = fragment.carouselAdapter
        if (!adapter.items.contains(item)) {
            adapter.items.add(item)
        }
        val carousel = fragment.carousel
        carousel.refresh()
        val index = adapter.items.indexOf(item)
        fragment.pendingRequestCallback = { complete() }
        // Already current means no slide and so no callback, so it finishes at once.
        if (carousel.currentIndex == index) {
            complete()
        } else {
            carousel.transitionToIndex(index, 600)
        }
    }

    private fun complete() {
        fragment.pendingRequestCallback = null
        onShown()
        fragment.pendingActions.removeAll { it.first == item }
        val next = fragment.pendingActions.firstOrNull()
        if (next != null) {
            next.second.invoke()
        } else {
            // Copied before clearing, so actions added while these run wait for a later drain.
            val deferred = ArrayList(fragment.deferredActions)
            fragment.deferredActions.clear()
            deferred.forEach { it.invoke() }
        }
    }
}
