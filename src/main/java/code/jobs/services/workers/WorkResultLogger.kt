package code.jobs.services.workers

import com.google.android.gms.internal.measurement.W1

import java.util.Objects

/**
 * Stateless singleton for any (androidx.work.s.a) -> Unit callback slot.
 */
object WorkResultLogger : (androidx.work.s.a) -> Unit {

    override fun invoke(result: androidx.work.s.a) {
        W1.r(OnInstallAppWorker)
        Objects.toString(result)
    }
}
