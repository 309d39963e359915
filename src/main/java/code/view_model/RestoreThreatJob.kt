/*
 * Stops ignoring a single IgnoredThreat by passing its record to runIgnoreThreats with ignored =
 * false. When that finishes, it updates the scan result, notifies the change listener, runs
 * notifyIfFinished and then onRestored. Any other threat only gets onFinished.
 */
package code.view_model

import code.data.IgnoredThreat
import code.data.Threat

internal fun restoreThreatJob(
    threat: Threat,
    viewModel: AntivirusViewModel,
    onFinished: (() -> Unit)?,
    onRestored: (() -> Unit)?,
) {
    when (threat) {
        is IgnoredThreat -> {
            val threatsToStopIgnore = listOf(threat.toIgnoreDB())
            viewModel.runIgnoreThreats(threatsToStopIgnore, ignored = false, onFinished) {
                viewModel.applyScanResult(ThreatIgnoreUpdate(threat, ignored = false))
                viewModel.onThreatIgnoreChanged(threat)
                viewModel.notifyIfFinished()
                onRestored?.invoke()
            }
        }
        else -> {
            onFinished?.invoke()
        }
    }
}
