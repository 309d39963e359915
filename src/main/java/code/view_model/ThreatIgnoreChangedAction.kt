/*
 * Suspending block that emits the threat's package names, or null when there is no threat, into
 * the view model's mutableScanState.
 */
package code.view_model

import code.data.Threat
import kotlinx.coroutines.CoroutineScope

internal class ThreatIgnoreChangedAction(
    private val viewModel: AntivirusViewModel,
    private val threat: Threat?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.mutableScanState.emit(threat?.packagesName)
    }
}
