/*
 * Runs an optimization task in a coroutine and turns its outcome into an OptimizationActionStatus
 * for the caller. launchTask wraps the caller's two callbacks in StatusCallback and TrashCallback
 * and hands them to BaseTaskExecute. Those wrappers ask the task's config for a status. ActionTask
 * builds that status and records it with the main data manager before returning it, so the status
 * is stored before the caller's callback runs.
 */
package code.jobs.tasks._base

import code.data.ActionState
import code.data.OptimizationActionStatus
import code.data.OptimizationActionValue
import code.data.TrashType
import code.jobs.tasks._base.TaskWithResult.ActionResult
import code.utils.AppState

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
abstract class OptimizationTask<Params> : TaskWithResult<Params, Float, TrashType>(), ScanConfig {
    fun launchTask(
        scope: CoroutineScope?,
        params: Serializable?,
        coroutineContext: CoroutineContext = Dispatchers.Default,
        statusCallback: ((OptimizationActionStatus, TaskResult.Failure) -> Unit)? = null,
        trashCallback: ((OptimizationActionStatus, TaskResult.Success<TrashType>) -> Unit)?
    ): Job? {
        // Both wrappers are built even when the caller passes null callbacks, so a status is still
        // produced and recorded.
        val errorCallback = StatusCallback(this, statusCallback)
        val successCallback = TrashCallback(this, trashCallback)
        // When scope is null nothing is launched and null is returned.
        return scope?.launch(coroutineContext) {
            // BaseTaskExecute expects a handler for Success<Any?>; this cast relies on the task's
            // successes carrying TrashType results.
            @Suppress("UNCHECKED_CAST")
            BaseTaskExecute(this@OptimizationTask, params, null, successCallback as (TaskResult.Success<Any?>) -> Unit, null, errorCallback).invoke(this)
        }
    }

    interface ActionHandler {
        fun statusFor(error: ActionResult): OptimizationActionStatus
        fun statusOf(data: TrashType): OptimizationActionStatus
    }

    abstract class ActionTask : ActionHandler {
        abstract fun newTrashType(): TrashType
        abstract fun newActionValue(): OptimizationActionValue?
        abstract fun resolveState(data: TrashType): Pair<ActionState, OptimizationActionValue?>

        /**
         * PERMISSIONS_REQUIRED gives a status stamped 0; any other result, such as FAILED, gives
         * NOT_ALLOWED stamped with the current time.
         */
        final override fun statusFor(error: ActionResult): OptimizationActionStatus {
            val permissionsRequired = error == ActionResult.PERMISSIONS_REQUIRED

            return when (permissionsRequired) {
                true -> OptimizationActionStatus(
                    ActionState.PERMISSIONS_REQUIRED, newTrashType(), 0,
                    newActionValue()
                ).also {
                    AppState.AppProvider.mainDataManager.updateActionStatus(it)
                }
                false -> OptimizationActionStatus(
                    ActionState.NOT_ALLOWED, newTrashType(), System.currentTimeMillis(),
                    newActionValue()
                ).also {
                    AppState.AppProvider.mainDataManager.updateActionStatus(it)
                }
            }
        }

        /**
         * The subclass decides state and value, and the status carries the scanned data itself
         * rather than a fresh TrashType.
         */
        final override fun statusOf(data: TrashType): OptimizationActionStatus {
            val (state, actionValue) = resolveState(data)
            return OptimizationActionStatus(
                state, data, System.currentTimeMillis(),
                actionValue
            ).also {
                AppState.AppProvider.mainDataManager.updateActionStatus(it)
            }
        }
    }

    /**
     * Fixes the trash type, so error statuses always carry a TrashType built from this type.
     */
    abstract class TypedTask(val type: TrashType.Type) : ActionTask() {
        final override fun newTrashType() = TrashType(type)
    }
}
