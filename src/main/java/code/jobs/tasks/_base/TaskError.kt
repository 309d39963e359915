/*
 * Holds Cause, which makes every task error code an ActionResult.Error.
 */
package code.jobs.tasks._base

interface TaskError {
    /** Why a task failed. */
    interface Cause : ActionResult.Error
}
