/*
 * Logs a failed location task and passes it on as a null location, which RussiaCheckCallback turns
 * into (false, -4).
 */
package code.utils.tools

import code.data.LocationInfo
import code.jobs.tasks._base.TaskResult
import com.google.android.gms.internal.measurement.W1

class LocationErrorHandler(private val callback: (LocationInfo?) -> Unit) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) {
        Tools.Static.log(W1.r(RussiaCountryDetector), "error: " + failure.error)
        callback(null)
    }
}
