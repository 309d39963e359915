package code.jobs.services.workers


import java.util.Objects

/**
 * Stateless singleton for any (androidx.work.ListenableWorker.Result) -> Unit callback slot.
 */
object WorkResultLogger : (androidx.work.ListenableWorker.Result) -> Unit {

    override fun invoke(result: androidx.work.ListenableWorker.Result) {
        Objects.toString(result)
    }
}
