package code.jobs.tasks._base

sealed class TaskResult<Params>(open val params: Params) {
    /**
     * Keeps both the error code and the throwable, along with the params that failed.
     */
    data class Error<Params, Error>(override val params: Params, val error: Error, val throwable: Throwable) :
        TaskResult<Params>(params)

    data class Success<Params, Result>(override val params: Params, val result: Result) : TaskResult<Params>(params)
}
