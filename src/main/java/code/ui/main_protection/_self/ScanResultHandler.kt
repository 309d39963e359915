/*
 * Takes each antivirus scan result and feeds it to the presenter and the settings. On every result
 * that reaches 100 percent, it stores whether the scan ended safely. While the scan runs, it sends
 * one progress update per category. When the scan finishes as SAFELY or DANGER, it shows the final
 * counts and logs analytics.
 */
package code.ui.main_protection._self

import code.data.AntivirusScanResult
import code.data.AntivirusScanState
import code.utils.AppSettings
import code.utils.managers.AnalyticsManager

class ScanResultHandler(
    private val presenter: ProtectionPresenter2
) : (AntivirusScanResult) -> Unit {
    override fun invoke(result: AntivirusScanResult) {
        // This check runs before the state branch. A result at 100 percent with state DANGER
        // stores false, and one with state SAFELY stores true.
        if (result.percent == 100) {
            val state = result.state == AntivirusScanState.SAFELY
            AppSettings.SettingKey.SAFETY_ANTIVIRUS_STATE.set(state)
        }
        when (result.state) {
            AntivirusScanState.IN_PROGRESS -> {
                // Each progress event sends four updates in this order: vulnerability,
                // confidentiality, virus, then total. Only the virus update carries a subtitle.
                presenter.onVulnerabilityUpdate(ScanCategory.VULNERABILITY,
                    result.vulnerability.percent,
                    result.vulnerability.found,
                    ""
                )
                presenter.onVulnerabilityUpdate(ScanCategory.CONFIDENTIALITY,
                    result.confidentiality.percent,
                    result.confidentiality.found,
                    ""
                )
                presenter.onVulnerabilityUpdate(
                    ScanCategory.VIRUS,
                    result.virusPercent,
                    result.virusFound,
                    result.subTitle
                )
                // TOTAL uses the overall percent and totalNumberOfThreats, not a sum of the three
                // categories.
                presenter.onVulnerabilityUpdate(ScanCategory.TOTAL, result.percent, result.totalNumberOfThreats, "")
            }
            // The scan has finished
            AntivirusScanState.SAFELY, AntivirusScanState.DANGER -> {
                presenter.view?.showCounts(result.vulnerability.found, result.confidentiality.found, result.virusFound)
                AnalyticsManager.RatingKey.log(AnalyticsManager.RatingKey.ANTIVIRUS_SCAN)
                // FOUND_VIRUS gets the number of list entries. FOUNDED_VIRUSES gets the package
                // name of each entry.
                AnalyticsManager.RatingKey.FOUND_VIRUS.add(result.virusList.size)
                AnalyticsManager.StatsCounters.FOUNDED_VIRUSES.add(result.virusList.map { it.packageName }.toList())
            }
            else -> Unit
        }
    }
}
