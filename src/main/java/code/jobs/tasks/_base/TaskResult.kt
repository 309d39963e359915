/*
 * Sealed result types for task outcomes; Success and Failure also implement BaseTask's result and
 * failure contracts, so BaseTask code can handle them.
 */
package code.jobs.tasks._base

sealed class TaskResult<Params>(open val params: Params) {
    data class Error<Params, Error>(override val params: Params, val error: Error, val throwable: Throwable) :
        TaskResult<Params>(params)

    /**
     * The same result value serves as both BaseTask.Result and TaskEvent.Success.
     */
    data class Success<out Result>(override val params: Any?, override val result: Result) : TaskResult<Any?>(params),
        BaseTask.Result, TaskEvent.Success<Result>

    /**
     * The error code is nullable; its fallback is in the error getter.
     */
    data class Failure(override val params: Any?, val errorCode: BaseTask.TaskParams?, val throwable: Throwable) :
        TaskResult<Any?>(params), BaseTask.Failure {
        /** The code the task failed with; UNKNOWN when it threw anything else. */
        override val error: BaseTask.TaskParams get() = errorCode ?: BaseTask.BaseTaskProgress.UNKNOWN
    }
}
