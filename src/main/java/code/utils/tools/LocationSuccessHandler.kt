/*
 * Passes the result of a successful location task to the callback unchanged; that result may
 * itself be null.
 */
package code.utils.tools

import code.data.LocationInfo
import code.jobs.tasks._base.TaskResult

class LocationSuccessHandler(private val callback: (LocationInfo?) -> Unit) : (TaskResult.Success<LocationInfo?>) -> Unit {
    override fun invoke(success: TaskResult.Success<LocationInfo?>) {
        val info: LocationInfo? = success.result
        callback(info)
    }
}
