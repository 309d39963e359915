package code.utils.tools

import code.data.LocationInfo
import code.jobs.tasks._base.TaskResult

class LocationSuccessHandler(private val callback: (LocationInfo?) -> Unit) : (TaskResult.Success) -> Unit {
    override fun invoke(success: TaskResult.Success) {
        // A null result is forwarded unchanged to the callback.
        val info: LocationInfo? = success.result
        callback(info)
    }
}
