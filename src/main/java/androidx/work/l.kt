/*
 * c is declared above init, so it exists before the handler is registered. invokeOnCompletion runs
 * the handler at once if the job has already completed.
 */
package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

import kotlinx.coroutines.Job

// The future of a coroutine job: when the job completes, k mode 0 completes c the same way.
class l(job: Job) {
    @JvmField
    val c: SettableFuture<Any?> = SettableFuture.create()

    init {
        job.invokeOnCompletion(k(0, this)::invoke)
    }
}
