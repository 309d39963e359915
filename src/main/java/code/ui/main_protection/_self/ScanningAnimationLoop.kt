/*
 * Plays the Cycle scanning animation in loop mode on the fragment's animation view;
 * setBtnActionState parks it until Start ends.
 */
package code.ui.main_protection._self

import app.rive.runtime.kotlin.core.Loop

import code.data.AntivirusScanningAnimation

internal class ScanningAnimationLoop(
    private val fragment: ProtectionFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.scanningAnimationView.play(
            AntivirusScanningAnimation.Cycle.name,
            Loop.LOOP
        )
    }
}
