/*
 * Runs the click at most once per five seconds, comparing elapsedRealtime against the last invoke
 * time that the fragment stores.
 */
package code.ui.main_optimization._self

import android.os.SystemClock

class ThrottledClickAction(
    private val fragment: OptimizationFragment,
    private val onClick: () -> Unit
): Function0<Unit> {

    override fun invoke() {
        val clickTime = SystemClock.elapsedRealtime()
        if ((clickTime - fragment.lastInvokeTime) < 5000) return
        fragment.lastInvokeTime = clickTime
        onClick()
    }
}
