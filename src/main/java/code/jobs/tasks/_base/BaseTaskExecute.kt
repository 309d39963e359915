package code.jobs.tasks._base

import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Represents a single task execution instance, handling progress, results, failures, and cancellation.
 */
class BaseTaskExecute(
    private val task: BaseTask<*, *, *, *>,
    private val argument: Any?,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onResult: ((TaskResult.Success<Any?>) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onFailure: ((TaskResult.Failure) -> Unit)?
) {

    /**
     * Executes the task with the provided coroutine scope.
     * Handles success, progress, failure, and cancellation callbacks.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Every log line is tagged with W1.r(task), so output from this execution is grouped under
        // the task.
        Tools.Static.log(W1.r(task), "execute($argument)")
        val start = System.currentTimeMillis()
        try {
            // Progress callback to send progress to the UI safely
            val progressCallback = { progress: Any? ->
                if (scope.isActive) {
                    try {
                        // Progress goes to onSuccess, not onResult. It is launched on Main without
                        // suspending the task, and it is dropped once the scope is no longer
                        // active.
                        scope.launch(Dispatchers.Main) { onSuccess?.invoke(progress) }
                    } catch (e: CancellationException) {
                        // Scope was cancelled; ignore
                    }
                }
            }

            // Error callback that aborts the task by throwing the matching exception
            val fatalErrorCallback = { error: BaseTask.TaskParams, isFatal: Boolean ->
                if (scope.isActive) {
                    // The thrown exception leaves task.run and reaches the catch below. The fatal
                    // type is logged as a crash and the other with logE.
                    throw if (isFatal) BaseTask.TaskContext(error, "FatalError") else BaseTask.CustomTaskException(error, "CustomError")
                } else {
                    // When the scope is inactive, this exception is only logged below, and no
                    // callback runs.
                    throw BaseTask.InactiveTaskException()
                }
            }

            // Execute the actual background task logic
            val result = task.run(progressCallback, fatalErrorCallback, argument)

            // Switch to main thread for final result callback
            withContext(Dispatchers.Main) {
                Tools.Static.log(W1.r(task), "result(${System.currentTimeMillis() - start}): [$result]")
                onResult?.invoke(TaskResult.Success(argument, result))
            }
        } catch (throwable: Throwable) {
            // The branches are checked in this order. Cancellation runs onCancel instead of
            // onFailure.
            when (throwable) {
                is BaseTask.InactiveTaskException -> {
                    // Task was inactive; log the error
                    Tools.Static.logW(W1.r(task), "ERROR, but isActive = false")
                }

                is CancellationException -> {
                    // Task was cancelled; invoke cancel callback on main thread
                    Tools.Static.logW(W1.r(task), "onCancel()")
                    // If onCancel is null, nothing is dispatched to Main.
                    onCancel?.let { cancelCallback ->
                        withContext(NonCancellable + Dispatchers.Main) { cancelCallback.invoke() }
                    }
                }

                else -> {
                    // Task failed; handle TaskFailure errors and general exceptions
                    val params = (throwable as? BaseTask.TaskFailure)?.params as BaseTask.TaskParams?
                    when (throwable) {
                        is BaseTask.TaskContext -> Tools.Static.logCrash(W1.r(task), "onFailure($params) - FATAL", throwable)
                        is BaseTask.TaskFailure -> Tools.Static.logE(W1.r(task), "onFailure($params)")
                        else -> Tools.Static.logCrash(W1.r(task), "onFailure() - Unexpected error", throwable)
                    }
                    withContext(Dispatchers.Main) {
                        // params is null when the throwable is not a TaskFailure, for example an
                        // unexpected runtime error.
                        onFailure?.invoke(TaskResult.Failure(argument, params, throwable))
                    }
                }
            }
        }
    }
}
