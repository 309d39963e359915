/*
 * Callback for the first ScanProgressAnimation step that stores each value as the view's progress.
 */
package code.ui.main_protection._self

import code.ui.widget.protection.AntivirusStatusView

class ProgressSetter(
    private val fragment: ProtectionFragment,
    private val view: AntivirusStatusView,
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        view.progress = progress
    }
}
