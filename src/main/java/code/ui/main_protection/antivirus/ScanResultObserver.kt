/*
 * Observes antivirus scan results and, once a scan has finished, stops the refresh spinner and
 * passes the total and per-category found and checked counts to the view.
 */
package code.ui.main_protection.antivirus

import androidx.lifecycle.Observer

import code.data.AntivirusScanResult

class ScanResultObserver(val presenter: AntivirusPresenterImpl, val view: AntivirusView) : Observer<AntivirusScanResult> {

    override fun onChanged(value: AntivirusScanResult) {
        val result = value
        view.run {
            // Results whose isFinish is false are dropped, so intermediate updates never reach the
            // view.
            if (result.isFinish) {
                setLoading(false)
                showScanProgress(
                    result.totalNumberOfThreats,
                    result.vulnerability.found,
                    result.confidentiality.found,
                    result.virusFound,
                    result.vulnerability.checked,
                    result.confidentiality.checked,
                    result.virusChecked
                )
            }
        }
    }
}
