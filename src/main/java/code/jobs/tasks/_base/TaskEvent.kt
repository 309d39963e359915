/*
 * BaseTask.Failure extends Failure, so every failed task exposes its error code.
 */
package code.jobs.tasks._base

/** What a finished task reports: its error or its result. */
interface TaskEvent {
    interface Failure {
        val error: BaseTask.TaskParams
    }

    interface Success<out R> {
        val result: R
    }
}
