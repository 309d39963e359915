/*
 * Writes the count and the circle state to one status view, then runs the optional follow-up,
 * which showCounts uses to count completions.
 */
package code.ui.main_protection._self

import code.ui.widget.CircleActionView
import code.ui.widget.protection.AntivirusStatusView

internal class StateUpdateAction(
    private val view: AntivirusStatusView,
    private val count: Int,
    private val state: CircleActionView.State,
    private val onComplete: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        view.setCount(count.toString())
        view.state = state
        onComplete?.invoke()
    }
}
