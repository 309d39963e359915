/*
 * Top-level helpers that forward to BaseTask.execute or OptimizationTask.launchTask under other
 * names. launchTask for an OptimizationTask casts args to Serializable, which throws
 * ClassCastException for a non-serializable value. It passes onFailure as the status callback and
 * onSuccess as the trash callback. Its !! throws NullPointerException if no Job comes back.
 */
package code.jobs.tasks._base

import code.data.OptimizationActionStatus
import code.data.TrashType
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs an optimization scan in [scope]; both callbacks also get the action status it produced. */
fun <P> launchTask(
    task: OptimizationTask<P>,
    scope: CoroutineScope,
    args: P?,
    onSuccess: (OptimizationActionStatus, TaskResult.Success<TrashType>) -> Unit,
    onFailure: (OptimizationActionStatus, TaskResult.Failure) -> Unit
): Job = task.launchTask(scope, args as Serializable?, statusCallback = onFailure, trashCallback = onSuccess)!!

/** Runs the task in [scope] with no callbacks. */
fun <P> BaseTask<P, *, *, *>.launchTask(scope: CoroutineScope, params: P?): Job = execute(scope, params)

/**
 * The call inside resolves to the member execute, since Kotlin prefers a member over an extension,
 * so this forwards rather than recursing.
 */
fun <P, Pr, R> BaseTask<P, Pr, R, *>.execute(
    scope: CoroutineScope,
    compatParam: P? = null,
    onResult: ((Pr) -> Any?)? = null,
    onDone: ((TaskResult.Failure) -> Any?)? = null,
    onTrashType: ((TaskResult.Success<R>) -> Any?)? = null
): Job = execute(scope, compatParam, onResult, onDone, onTrashType)

/**
 * Forwards with no progress callback.
 */
fun <P, R> BaseTask<P, *, R, *>.asyncToCoroutineViewModel(
    owner: CoroutineScope,
    params: P?,
    failure: ((TaskResult.Failure) -> Any?)? = null,
    success: ((TaskResult.Success<R>) -> Any?)? = null
): Job = execute(owner, params, null, failure, success)

/** Aborts a task that was started without its parameter. */
fun throwMissingParam(failure: FailureThrower?): Nothing {
    // Same as throwArgumentIsNull, but the exception carries the message "Missing parameter".
    failure?.invoke(BaseTask.BaseTaskProgress.INVALID_PARAMS, false)
    throw BaseTask.TaskFailure(BaseTask.BaseTaskProgress.INVALID_PARAMS, "Missing parameter")
}
