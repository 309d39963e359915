/*
 * Lets tests run WorkManager work themselves. workerParameters builds the parameters a worker
 * receives, and runEnqueuedWork reads an enqueued work's stored input from WorkManager's database,
 * creates its worker through the configured factory and runs doWork on a background coroutine. The
 * test thread keeps idling the main looper meanwhile, since anything the worker posts to the main
 * thread runs only when the test idles it.
 */
package code.jobs.services.workers

import android.content.Context
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The parameters WorkManager hands a worker that it builds with [factory], on one background thread;
 * the progress the worker reports is dropped.
 */
fun workerParameters(factory: WorkerFactory, id: UUID = UUID.randomUUID(), input: Data = Data.EMPTY,
                     tags: Collection<String> = emptyList()): WorkerParameters {
    // One single-thread executor serves both as the background executor and inside the
    // WorkManagerTaskExecutor, so the worker's tasks run one after another on that thread.
    val executor = Executors.newSingleThreadExecutor()
    // Run attempt count and generation are 0. The progress updater completes its future at once
    // with null, so progress reports return without being kept; a foreground request throws.
    return WorkerParameters(id, input, tags, WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
        factory, ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }, ForegroundUpdater { _, _, _ -> error("no foreground service here") })
}

/**
 * Runs enqueued work as WorkManager would (it runs none under Robolectric): the worker built by its
 * configured factory with the work's stored input, its doWork on the coroutine worker's dispatcher
 * while the main looper runs.
 */
suspend fun runEnqueuedWork(app: Context, workManager: WorkManagerImpl, id: UUID, tags: Collection<String>,
                            workerClass: Class<*>): ListenableWorker.Result {
    // The database read runs on Dispatchers.IO, off the test thread, which under Robolectric is
    // the main thread; an id with no stored spec throws at the !!.
    val input = withContext(Dispatchers.IO) { workManager.workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input }
    val factory = workManager.configuration.workerFactory
    // The factory falls back to building the class by name if the configured factory returns no
    // worker; the cast throws for any worker that is not a CoroutineWorker.
    val worker = factory.createWorkerWithDefaultFallback(app, workerClass.name, workerParameters(factory, id, input, tags)) as CoroutineWorker
    val work = CoroutineScope(Dispatchers.Default).async { worker.doWork() }
    // The main thread runs what the work hands to it meanwhile (a task's end result), as a phone's would.
    while (!work.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    // The deferred is already complete here, so await only returns its result or rethrows its
    // failure.
    return work.await()
}
