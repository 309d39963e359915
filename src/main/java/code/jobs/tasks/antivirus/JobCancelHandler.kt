/*
 * On completion, clears task.job only if it is still this job, so any newer job stays in place.
 */
package code.jobs.tasks.antivirus

import kotlinx.coroutines.Job

class JobCancelHandler(val task: AntivirusScanTask.AntivirusScanTaskContinuation, job: Job?) : Function1<Throwable?, Unit> {
    val job: Job? = job

    override fun invoke(th: Throwable?) {
        if (task.job == job) task.job = null
    }
}
