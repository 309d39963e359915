/*
 * Receives a progress number, truncates it to Int, and hands the updater a
 * ConfidentialityUpdateAction carrying that percent and the job; with a null updater the call does
 * nothing.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import code.jobs.services.workers.ScanResultUpdater
import kotlinx.coroutines.Job

class ConfidentialityScanAction(updater: ScanResultUpdater?, val scanTask: AntivirusScanTask, job: Job?) : Function1<Number, Unit> {
    val callback: (((AntivirusScanResult) -> Unit) -> Unit)? = updater as (((AntivirusScanResult) -> Unit) -> Unit)?
    val job: Job? = job

    override fun invoke(p: Number) {
        val percent = p.toInt()
        callback?.invoke(ConfidentialityUpdateAction(percent, job as Job?))
    }
}
