/*
 * Records analytics when the user ignores a threat, choosing counters by the threat's concrete
 * class. Each check runs on its own, so an object that matches several classes updates several
 * counters.
 */
package code.ui.main_protection.threats_list

import code.data.ConfidentialityThreat
import code.data.SectionConfidentialityThreat
import code.data.Threat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.data.database.antivirus.VirusThreatDB
import code.utils.managers.AnalyticsManager

class IgnoreThreatCallback(private val threat: Threat) : () -> Unit {
    override fun invoke() {
        if (threat.type == ThreatType.VIRUS && threat is VirusThreatDB) {
            AnalyticsManager.StatsCounters.IGNORED_VIRUSES.add(setOf(threat.packageName))
            AnalyticsManager.RatingKey.increase(AnalyticsManager.RatingKey.IGNORE_VIRUS)
        }
        if (threat is SectionConfidentialityThreat) {
            // A section stands for several threats, so the rating grows by its count; a section
            // with count 3 adds 3F.
            AnalyticsManager.RatingKey.IGNORE_CONFIDENTIALITY.increaseBy(threat.count.toFloat())
        }
        if (threat is ConfidentialityThreat) {
            AnalyticsManager.RatingKey.IGNORE_CONFIDENTIALITY.increaseBy(1F)
        }
        if (threat is VulnerabilityThreat) {
            AnalyticsManager.RatingKey.increase(AnalyticsManager.RatingKey.IGNORE_VULNERABILITY)
        }
    }
}
