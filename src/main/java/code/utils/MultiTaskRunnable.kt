/*
 * Defers one fixed call until run(). Target and argument are cast to the types the chosen branch
 * needs, so a mismatch throws ClassCastException only when run executes, not at construction.
 */
package code.utils

import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.mobile.ads.impl.et0
import com.yandex.mobile.ads.impl.g72
import com.yandex.mobile.ads.impl.gi1
import com.yandex.mobile.ads.impl.lu
import com.yandex.mobile.ads.impl.oe
import com.yandex.mobile.ads.impl.zc1

// Runs one of several small tasks, chosen by taskId, on the two stored values
class MultiTaskRunnable(
    private val target: Any?,
    private val taskId: Int,
    private val argument: Any?
) : Runnable {

    override fun run() {
        // taskId 0 through 4 each select their own branch; any other value, such as 7 or -1, falls
        // to the last branch.
        when (taskId) {
            0 -> {
                // Starts a smooth scroll on the layout manager with the given SlowSmoothScroller.
                val layoutManager = target as LinearLayoutManager
                val smoothScroller = argument as SlowSmoothScroller
                layoutManager.startSmoothScroll(smoothScroller)
            }
            1 -> {
                val lazySet = target as com.google.firebase.components.r
                val provider = argument as com.google.firebase.inject.b
                // Under a lock on the target: while its b is still null, the provider itself is
                // added to a. Once b exists, the value from provider.get() is added to b instead.
                synchronized(lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }
            // Branches 2 to 5 only cast both values and pass them to one static call each; the
            // unchecked Map cast is not verified at runtime.
            2 -> et0.c(target as et0, argument as Throwable)
            3 -> g72.b(target as g72, argument as Map<*, *>)
            4 -> oe.a.j(target as oe.a, argument as lu)
            else -> zc1.c(target as zc1, argument as gi1)
        }
    }
}
