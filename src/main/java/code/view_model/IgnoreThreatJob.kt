/*
 * Ignores one threat. A SectionConfidentialityThreat expands to every confidentiality entry of the
 * same type in the scan result, and an IgnoredThreat maps to its own record. Any other threat only
 * triggers onFinished. After runIgnoreThreats completes, the scan result is updated, the change
 * listener gets the threat, notifyIfFinished runs, and onIgnored runs last.
 */
package code.view_model

import code.data.IgnoredThreat
import code.data.SectionConfidentialityThreat
import code.data.Threat
import code.ui.main_protection.threats_list.IgnoreThreatCallback
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

internal fun ignoreThreatJob(
    threat: Threat,
    viewModel: AntivirusViewModel,
    onFinished: (() -> Unit)?,
    onIgnored: IgnoreThreatCallback?,
) {
    val threatsToIgnore = when (threat) {
        is SectionConfidentialityThreat -> {
            viewModel.scanResult.value
                ?.getConfidentialityList()
                ?.filter { it.type == threat.type }
                ?.map { it.toIgnoreDB() }
        }
        is IgnoredThreat -> {
            listOf(threat.toIgnoreDB())
        }
        else -> null
    }.also {
        Tools.Static.log(W1.r(AntivirusViewModel), it?.size?.toString())
    }
    // Null here means no scan result or an unsupported type; a filter that finds no entries still
    // yields an empty, non-null list.
    if (threatsToIgnore != null) {
        viewModel.runIgnoreThreats(threatsToIgnore, ignored = true, onFinished) {
            viewModel.applyScanResult(ThreatIgnoreUpdate(threat, ignored = true))
            viewModel.onThreatIgnoreChanged(threat)
            viewModel.notifyIfFinished()
            onIgnored?.invoke()
        }
    } else { // nothing to ignore
        onFinished?.invoke()
    }
}
