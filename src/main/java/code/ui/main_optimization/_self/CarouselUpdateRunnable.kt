/*
 * Performs one of two deferred jobs chosen by kind, casting its untyped fields to what that kind
 * expects. Kind 0 prepends an item to the fragment's carousel and animates to it. Any other kind
 * hands its three values to k32.a.f.
 */
package code.ui.main_optimization._self

import code.data.CarouselItemType
import com.yandex.mobile.ads.impl.f60
import com.yandex.mobile.ads.impl.k32
import com.yandex.mobile.ads.impl.pu

/**
 * Runnable обновления карусели.
 * @param target kind=0 → OptimizationFragment
 * @param source kind=0 → CarouselItemType
 * @param extra kind=0 → колбэк ()->Unit
 * @param kind 0 = обновление карусели, 1 = вызов k32.a.f
 */
class CarouselUpdateRunnable(
    private val target: Any,
    private val source: Any,
    private val extra: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = target as OptimizationFragment
                val g = source as CarouselItemType
                // Skipped once the fragment's view is gone, so a destroyed carousel is not
                // touched.
                if (!f.isViewDestroyed()) {
                    val fn = androidx.datastore.preferences.b(extra as () -> Unit, 2, f)
                    val size = f.carouselAdapter.items.size
                    // An empty list first gets a null placeholder, so it ends as [g, null];
                    // otherwise a null in the last slot is dropped, so [A, null] ends as [g, A].
                    if (size == 0) {
                        f.carouselAdapter.items.add(0, null)
                    } else {
                        val x = size - 1
                        if (f.carouselAdapter.items.getOrNull(x) == null) {
                            val items = f.carouselAdapter.items
                            items.remove(items.getOrNull(x))
                        }
                    }
                    f.carouselAdapter.items.add(0, g)
                    // After the prepend, the earlier item sits at index 1, so jumping there keeps
                    // it on screen before the 1000 ms transition to the new item at index 0.
                    f.carousel.jumpToIndex(1)
                    f.carousel.transitionToIndex(0, 1000)
                    f.pendingRequestCallback = FragmentRemoveAction(f, fn)
                }
            }
            else -> {
                val g = source as f60
                val fn = extra as pu
                k32.a.f(target as k32.a, g, fn)
            }
        }
    }
}
