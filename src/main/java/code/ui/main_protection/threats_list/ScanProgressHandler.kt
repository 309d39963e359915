/*
 * On each emitted string, while the main scan is running, resets the threats view model's virus
 * state. For a virus list with a package set, it also refreshes the list from the scan.
 */
package code.ui.main_protection.threats_list

import code.data.AntivirusScanResult
import code.data.ThreatType
import code.view_model.AntivirusViewModel2
import kotlinx.coroutines.flow.FlowCollector

class ScanProgressHandler(private val presenter: ThreatsListPresenter2) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val mainViewModel = presenter.getAntivirusViewModel() ?: return
        val scanResult: AntivirusScanResult? = mainViewModel.scanResult?.value
        // A null result counts as not scanning.
        if (scanResult?.isScanningInProgress() != true) return

        val viewModel = presenter.getThreatsViewModel() ?: return

        viewModel.resetVirusState()

        if (viewModel.threatType == ThreatType.VIRUS) {
            if (viewModel.getPackageName() != null) {
                viewModel.refreshFromScan()
            }
        }
    }
}
