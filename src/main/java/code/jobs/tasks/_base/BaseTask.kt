/*
 * A task runs along one chain. execute(scope, ...) launches a coroutine, on Dispatchers.IO by
 * default, that hands the task and its adapted callbacks to BaseTaskExecute, which calls run. run
 * does checkBeforeRun, then doWork, process and execute in turn. The other launch methods (run,
 * runTask, prepareJobStart and the short execute) forward to the full execute with their callbacks
 * renamed. The fail helpers all report the error through the failure callback as not fatal and
 * then throw TaskFailure, so no code after them runs.
 */
package code.jobs.tasks._base

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Progress sink handed to a running task. */
typealias ResultCallback = (Any?) -> Unit

/** Aborts a running task: the error and whether it is fatal. */
typealias FailureThrower = (BaseTask.TaskParams, Boolean) -> Unit

/**
 * Lets other files name the base error codes without the BaseTask prefix.
 */
typealias BaseTaskProgress = BaseTask.BaseTaskProgress

/**
 * A background job run in a coroutine scope: params [P] in, progress [Pr] reported on the main
 * thread while it runs, result [R] or a [TaskResult.Failure] at the end ([E] names its error
 * codes). A task overrides one of [doWork], [process] or [execute].
 */
abstract class BaseTask<in P, out Pr, out R, out E> {

    /** Error code of a failed task. */
    interface TaskParams : TaskError.Cause

    /**
     * INVALID_PARAMS is the code thrown by throwArgumentIsNull and throwMissingParam.
     */
    enum class BaseTaskProgress : TaskParams {
        UNKNOWN,
        INVALID_PARAMS
    }

    interface Failure : TaskEvent.Failure

    interface Result

    /** Thrown through the failure callback; carries the error code. */
    open class TaskFailure(val params: TaskParams, message: String? = null) : Exception(message)

    /** A fatal failure. */
    class TaskContext(params: TaskParams, message: String? = null) : TaskFailure(params, message)

    class CustomTaskException(params: TaskParams, message: String? = null) : TaskFailure(params, message)

    /** The failure came after the scope was cancelled. */
    class InactiveTaskException : CancellationException("Task scope is not active")

    /** Entry point of [BaseTaskExecute]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(progress: (Any?) -> Unit, failure: (TaskParams, Boolean) -> Unit, params: Any?): Any? {
        /**
         * failWith throws, so a blocking condition stops the task before doWork. The params cast
         * is unchecked because of erasure, so a wrong type surfaces only where the task uses it.
         */
        checkBeforeRun()?.let { failWith(failure, it) }
        return doWork(progress, failure, params as P?)
    }

    /** The error that keeps the task from running now, or null. */
    protected open fun checkBeforeRun(): TaskParams? = null

    /**
     * Each link calls the next by default; a subclass overriding none of the three ends in
     * UnsupportedOperationException.
     */
    open suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: P?): Any? =
        process(progress, failure, params)

    open suspend fun process(progress: ResultCallback, failure: FailureThrower, params: P?): Any? =
        execute(progress, failure, params)

    open suspend fun execute(progress: ResultCallback, failure: FailureThrower, params: P?): Any? =
        throw UnsupportedOperationException("${javaClass.name} does no work")

    /** Reports [error] through [failure] and aborts the task. */
    fun failWith(failure: FailureThrower?, error: TaskParams): Nothing {
        // The failure callback is told first, with fatal set to false; with a null callback only
        // the throw happens.
        failure?.invoke(error, false)
        throw TaskFailure(error)
    }

    /**
     * fail, throwFailure and failOnInvalidParams are other names for failWith.
     */
    fun fail(failure: FailureThrower?, error: TaskParams): Nothing = failWith(failure, error)

    fun throwFailure(failure: FailureThrower?, error: TaskParams): Nothing = failWith(failure, error)

    fun failOnInvalidParams(failure: FailureThrower?, error: TaskParams): Nothing = failWith(failure, error)

    fun throwArgumentIsNull(failure: FailureThrower?): Nothing = failWith(failure, BaseTaskProgress.INVALID_PARAMS)

    /**
     * Runs the task in [scope]. Progress and the end result are delivered on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(
        scope: CoroutineScope,
        param: P? = null,
        onProgress: ((Pr) -> Any?)? = null,
        onFailure: ((TaskResult.Failure) -> Any?)? = null,
        onSuccess: ((TaskResult.Success<R>) -> Any?)? = null,
        context: CoroutineContext = Dispatchers.IO
    ): Job = scope.launch(context) {
        // Typed callbacks are wrapped into the untyped form BaseTaskExecute takes, and a null
        // callback stays null. The casts to Pr and R are unchecked.
        BaseTaskExecute(
            this@BaseTask,
            param,
            onProgress?.let { callback -> { progress: Any? -> callback(progress as Pr); Unit } },
            onSuccess?.let { callback -> { success: TaskResult.Success<Any?> -> callback(success as TaskResult.Success<R>); Unit } },
            null,
            onFailure?.let { callback -> { failure: TaskResult.Failure -> callback(failure); Unit } }
        ).invoke(this)
    }

    /**
     * Shorthand that starts the task with no progress callback.
     */
    fun execute(
        scope: CoroutineScope,
        param: P?,
        failureFun: ((TaskResult.Failure) -> Any?)? = null,
        successFun: ((TaskResult.Success<R>) -> Any?)?
    ): Job = execute(scope, param, null, failureFun, successFun)

    /** Like [execute]; [onStart] runs before the work and [onComplete] after it, whatever the end. */
    fun start(
        scope: CoroutineScope,
        data: P? = null,
        onProgress: ((Pr) -> Any?)? = null,
        onFailure: ((TaskResult.Failure) -> Any?)? = null,
        onSuccess: ((TaskResult.Success<R>) -> Any?)? = null,
        onStart: (() -> Any?)? = null,
        onComplete: ((Boolean) -> Any?)? = null,
        context: CoroutineContext = Dispatchers.IO
    ): Job {
        // onStart runs at once on the caller's thread, before the launch. succeeded turns true
        // only in the wrapped success callback, which is always passed even when onSuccess is
        // null. The completion callback is launched on Main after the job ends, so it gets false
        // after a failure or a cancellation.
        onStart?.invoke()
        var succeeded = false
        return execute(scope, data, onProgress, onFailure, { success ->
            succeeded = true
            onSuccess?.invoke(success)
        }, context).also { job ->
            onComplete?.let { callback -> job.invokeOnCompletion { scope.launch(Dispatchers.Main) { callback(succeeded) } } }
        }
    }

    /**
     * completionCallback receives failures, not completion.
     */
    fun run(
        scope: CoroutineScope,
        startParam: P? = null,
        progressCallback: ((Pr) -> Any?)? = null,
        completionCallback: ((TaskResult.Failure) -> Any?)? = null,
        resultCallback: ((TaskResult.Success<R>) -> Any?)? = null
    ): Job = execute(scope, startParam, progressCallback, completionCallback, resultCallback)

    fun runTask(
        scope: CoroutineScope,
        params: P? = null,
        onProgress: ((Pr) -> Any?)? = null,
        onFailure: ((TaskResult.Failure) -> Any?)? = null,
        onSuccess: ((TaskResult.Success<R>) -> Any?)? = null
    ): Job = execute(scope, params, onProgress, onFailure, onSuccess)

    fun prepareJobStart(
        scope: CoroutineScope,
        params: P? = null,
        onProgress: ((Pr) -> Any?)? = null,
        onFailure: ((TaskResult.Failure) -> Any?)? = null,
        onSuccess: ((TaskResult.Success<R>) -> Any?)? = null
    ): Job = execute(scope, params, onProgress, onFailure, onSuccess)
}
