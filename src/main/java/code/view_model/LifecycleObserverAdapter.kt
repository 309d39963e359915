/*
 * One Observer serves two sources, chosen by kind. Kind 0 handles antivirus scan results for an
 * AntivirusViewModel2 owner. Any other kind handles Activity and lifecycle-event pairs for an
 * AdsManager owner. The owner and the value are cast to the types the kind expects, so a
 * mismatched kind fails with a cast exception.
 */
package code.view_model

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import code.data.AntivirusScanResult
import code.data.ThreatType
import code.utils.tools.Tools

import com.belreren.ads_sdk_manager.AdsManager

internal class LifecycleObserverAdapter(
    private val kind: Int,
    private val owner: Any
) : Observer<Any?> {
    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> {
                // from AntivirusViewModel2
                val scanResult = p1 as AntivirusScanResult?
                val vm = owner as AntivirusViewModel2
                Tools.Static.logDebug(AntivirusViewModel2.getTAG(), scanResult.toString())
                // Without a tracked virus package, results pass straight through.
                if (vm.threatType != ThreatType.VIRUS || vm.getVirusPackageName() == null) {
                    vm.handleScanResult(scanResult)
                    return
                }
                // Only a finished scan, or one at 100 percent, is searched for the tracked
                // package.
                val virusDB = scanResult?.let { result ->
                    if (result.isFinish || result.virusPercent == 100) {
                        result.virusList.firstOrNull { it.packageName == vm.getVirusPackageName() }
                    } else null
                }
                if (virusDB != null) {
                    val viewModel = vm.scanResult
                    if (viewModel != null) {
                        val exists = if (viewModel.isVirusDataEmpty) false
                        else virusDB in viewModel.virusList
                        // The tracked virus is missing from the current list, or the list is
                        // empty, so the virus state is reset.
                        if (!exists) {
                            Tools.Static.logDebug(AntivirusViewModel2.getTAG(), vm.getVirusPackageName().toString())
                            vm.resetVirusState()
                        }
                    }
                }
                val currentViewModel = vm.scanResult
                // A current result that still holds virus data is kept. The new result is applied
                // only when there is none.
                if (currentViewModel?.isVirusDataEmpty == false) {
                    return
                }
                vm.handleScanResult(scanResult)
            }
            else -> {
                // from AdsManager
                val pair = p1 as Pair<*, *>?
                val adsManager = owner as AdsManager
                // A non-null Activity restarts the consent flow. Otherwise, an ON_START event
                // clears the stored form and the showing flag.
                val activity = pair?.first as Activity?
                val event = pair?.second as Lifecycle.Event?
                if (activity != null) {
                    adsManager.initConsentForEEA2()
                } else if (Lifecycle.Event.ON_START == event) {
                    adsManager.consentForm = null
                    adsManager.isConsentShowing = false
                }
            }
        }
    }
}
