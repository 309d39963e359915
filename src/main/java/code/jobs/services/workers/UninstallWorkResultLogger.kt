/*
 * Receives a WorkManager result and passes it to Objects.toString, discarding the string that call
 * returns.
 */
package code.jobs.services.workers

import com.google.android.gms.internal.measurement.W1

import java.util.Objects

class UninstallWorkResultLogger(
    private val logger: OnUninstallAppWorker.Companion
) : (androidx.work.ListenableWorker.Result) -> Unit {

    override fun invoke(result: androidx.work.ListenableWorker.Result) {
        Objects.toString(result)
    }
}
