/*
 * Copies a successful confidentiality scan into the scan result with the percent fixed at 100,
 * then rebuilds its confidentiality sections from the new counts and list.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import code.data.ConfidentialityScanResult
import code.jobs.tasks._base.TaskResult

class SetConfidentialityAction(val result: TaskResult.Success<ConfidentialityScanResult>) : Function1<AntivirusScanResult, Unit> {
    override fun invoke(p: AntivirusScanResult) {
        val confidentiality = result.result
        p.setConfidentiality(100, confidentiality.countFound, confidentiality.countAll, confidentiality.list)
        p.reInitConfidentialitySections()
    }
}
