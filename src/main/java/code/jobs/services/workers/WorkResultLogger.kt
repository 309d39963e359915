package code.jobs.services.workers

import com.google.android.gms.internal.measurement.W1

import java.util.Objects

/**
 * Stateless singleton for any (androidx.work.ListenableWorker.Result) -> Unit callback slot.
 */
object WorkResultLogger : (androidx.work.ListenableWorker.Result) -> Unit {

    override fun invoke(result: androidx.work.ListenableWorker.Result) {
        W1.r(OnInstallAppWorker)
        Objects.toString(result)
    }
}
