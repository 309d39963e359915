package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import code.jobs.services.workers.ScanResultUpdater
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.G0
import kotlinx.coroutines.Job

class ConfidentialityScanAction(updater: ScanResultUpdater?, val scanTask: AntivirusScanTask, job: G0?) : Function1<Number, Unit> {
    /**
     * With a null updater, invoke does nothing.
     */
    val callback: (((AntivirusScanResult) -> Unit) -> Unit)? = updater as (((AntivirusScanResult) -> Unit) -> Unit)?
    val job: Job? = job

    override fun invoke(p: Number) {
        // Fractional progress is truncated toward zero, e.g. 42.9 becomes 42.
        val percent = p.toInt()
        W1.r(scanTask)
        callback?.invoke(ConfidentialityUpdateAction(percent, job as G0?))
    }
}
