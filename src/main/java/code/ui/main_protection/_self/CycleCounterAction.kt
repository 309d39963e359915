/*
 * Counts calls on a shared counter and, on exactly the fourth, applies the stored button state to
 * the fragment; other calls do nothing.
 */
package code.ui.main_protection._self

import kotlin.jvm.internal.Ref

internal class CycleCounterAction(
    private val counter: Ref.IntRef,
    private val fragment: ProtectionFragment,
    private val helper: ProtectionType,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        counter.element++
        if (counter.element == 4) {
            fragment.setBtnActionState(helper, index)
        }
    }
}
