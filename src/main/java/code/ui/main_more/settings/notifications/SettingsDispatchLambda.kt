/*
 * One callable holds two unrelated jobs and picks one by kind. The target and the argument are
 * cast to the types that the chosen job expects, so a mismatched pairing throws a
 * ClassCastException when invoked.
 */
package code.ui.main_more.settings.notifications

import android.content.res.TypedArray
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AntivirusScanResult
import code.data.ThreatType
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView
import code.utils.AppSettings

/**
 * Kind 1 reads the styled attributes of an AlmostFinishedStatusView; kind 3 marks every threat of
 * the given type in a scan result as ignored, the system apps among the viruses only when the
 * setting takes them in, as the ignore job stores them.
 */
class SettingsDispatchLambda(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            1 -> {
                val array = p as TypedArray
                (target as AlmostFinishedStatusView).run {
                    title = array.getString(R.styleable.AlmostFinishedStatusView_titleText)
                    mainText = array.getString(R.styleable.AlmostFinishedStatusView_mainText)
                    secondaryText = array.getString(R.styleable.AlmostFinishedStatusView_secondaryText)
                    // The current percent is passed as the default, so it is kept when the
                    // attribute is absent.
                    percent = array.getInt(R.styleable.AlmostFinishedStatusView_percent, percent)
                }
            }
            else -> {
                val result = p as AntivirusScanResult
                // Any other threat type gives an empty list, and nothing is marked.
                val threats = when (target as ThreatType) {
                    ThreatType.CONFIDENTIALITY -> result.confidentialityList
                    ThreatType.VULNERABILITIES -> result.vulnerabilityList
                    // Non-system viruses always pass. System ones pass only while
                    // AppSettings.defaultClearCacheServiceAutoTurnedOff() is true.
                    ThreatType.VIRUS -> result.virusList.filter {
                        !it.isSystem || AppSettings.defaultClearCacheServiceAutoTurnedOff().value
                    }
                    else -> emptyList()
                }
                threats.forEach { result.setIgnoreByThreat(it, true) }
            }
        }
    }
}
