/*
 * Applied to a scan result, this raises the confidentiality percent and cancels the job first.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import kotlinx.coroutines.Job

class ConfidentialityUpdateAction(val percent: Int, job: Job?) : Function1<AntivirusScanResult, Unit> {
    val job: Job? = job

    override fun invoke(p: AntivirusScanResult) {
        val currentPercent = p.confidentiality.percent
        // Only a strictly higher value applies: with 55 stored, 60 cancels the job and sets 60,
        // while 40 or 55 leaves both untouched.
        if (percent > currentPercent) {
            job?.cancel(null)
            p.updateConfidentialityPercent(percent)
        }
    }
}
