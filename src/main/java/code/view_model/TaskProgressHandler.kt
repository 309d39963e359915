/*
 * Success callback for a task: logs the result's string form through Tools.Static.log, then calls
 * onComplete, which cannot be null here.
 */
package code.view_model

import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

internal class TaskProgressHandler(private val onComplete: () -> Unit) : (TaskResult.Success<*>) -> Unit {
    override fun invoke(result: TaskResult.Success<*>) {
        Tools.Static.log(W1.r(AntivirusViewModel), result.toString())
        onComplete()
    }
}
