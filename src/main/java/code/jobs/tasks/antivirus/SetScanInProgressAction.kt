/*
 * Marks the confidentiality part of a scan result as in progress.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult

object SetScanInProgressAction : Function1<AntivirusScanResult, Unit> {
    override fun invoke(p: AntivirusScanResult) {
        p.confidentiality.setScanInProgress(true)
    }
}
