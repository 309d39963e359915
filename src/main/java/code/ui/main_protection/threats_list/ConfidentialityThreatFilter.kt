/*
 * Predicate that keeps confidentiality threat types; CONFIDENTIALITY_FILTER is a shared instance
 * for reuse.
 */
package code.ui.main_protection.threats_list

import code.data.ThreatType

class ConfidentialityThreatFilter : (ThreatType) -> Boolean {
    override fun invoke(type: ThreatType): Boolean = type.isConfidentialityThreat()

    companion object {
        val CONFIDENTIALITY_FILTER = ConfidentialityThreatFilter()
    }
}
