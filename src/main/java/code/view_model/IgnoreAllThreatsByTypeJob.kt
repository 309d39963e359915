/*
 * Marks all threats of one type in the current scan result as ignored. It picks the list for the
 * type, drops threats already flagged safe, and turns the rest into ignore records for
 * runIgnoreThreats. When that finishes, the scan result is updated through a
 * SettingsDispatchLambda for the type. The change listener then gets null, meaning no single
 * threat, and notifyIfFinished runs. If there is no list, only onFinished is called.
 */
package code.view_model

import code.data.ThreatType
import code.ui.main_more.settings.notifications.SettingsDispatchLambda
import code.utils.AppSettings
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

internal fun ignoreAllThreatsByTypeJob(
    threatType: ThreatType,
    viewModel: AntivirusViewModel,
    onFinished: (() -> Unit)?,
) {
    val threatsToIgnore = when (threatType) {
        ThreatType.CONFIDENTIALITY ->
            viewModel.scanResult.value?.getConfidentialityList()
        ThreatType.VULNERABILITIES ->
            viewModel.scanResult.value?.vulnerabilityList
        // A missing scan result gives null here, so the virus type is treated as having nothing to
        // ignore.
        ThreatType.VIRUS -> run {
            val virusList = viewModel.scanResult.value?.virusList ?: return@run null
            // system apps are left out unless the setting is on
            if (!AppSettings.defaultClearCacheServiceAutoTurnedOff().value) {
                virusList.filterNot { it.isSystem }
            } else virusList
        }
        else -> null
    }.also {
        // Logs how many threats were picked, or null when no list exists for the type.
        Tools.Static.log(W1.r(AntivirusViewModel), it?.size?.toString())
    }
    // An empty list is not null, so it still goes to runIgnoreThreats.
    if (threatsToIgnore != null) {
        val dbList = threatsToIgnore
            .filter { threat ->
                !threat.isSafe
            }
            .map { it.toIgnoreDB() }

        viewModel.runIgnoreThreats(dbList, ignored = true, onFinished) {
            viewModel.applyScanResult(SettingsDispatchLambda(3, threatType))
            viewModel.onThreatIgnoreChanged(null)
            viewModel.notifyIfFinished()
        }
    } else { // no threats to ignore
        onFinished?.invoke()
    }
}
