/*
 * Lets code in the result package use the same ActionResult interface; the alias makes no new
 * type.
 */
package code.jobs.tasks._base.result

typealias ActionResult = code.jobs.tasks._base.ActionResult
