/*
 * Common base for coroutine WorkManager workers. It fixes getTAG as final, so every worker derived
 * from it takes its log tag from W1.r applied to itself.
 */
package code.jobs.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

abstract class BaseCoroutineWorker constructor(ctx: Context, workerParameters: WorkerParameters)
    : CoroutineWorker(ctx, workerParameters), TaggedMarker {

    final override fun getTAG(): String =
        W1.r(this)
}
