/*
 * Root of all outcome codes; through TaskError.Cause every task error code is an Error.
 */
package code.jobs.tasks._base

/** Outcome code of an action task. */
interface ActionResult {
    interface Error : ActionResult
}
