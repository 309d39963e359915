/*
 * Applies a fixed ignore flag for one threat to each scan result it receives.
 */
package code.view_model

import code.data.AntivirusScanResult
import code.data.Threat

internal class ThreatIgnoreUpdate(
    private val threat: Threat,
    private val ignored: Boolean
) : (AntivirusScanResult) -> Unit {
    override fun invoke(it: AntivirusScanResult) {
        it.setIgnoreByThreat(threat, ignored)
    }
}
