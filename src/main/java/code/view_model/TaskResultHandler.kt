/*
 * Failure callback for a task: logs the failure's string form, then calls onComplete if one was
 * given; with null, only the log entry remains.
 */
package code.view_model

import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

internal class TaskResultHandler(private val onComplete: (() -> Unit)?) : (TaskResult.Failure) -> Unit {
    override fun invoke(result: TaskResult.Failure) {
        Tools.Static.log(W1.r(AntivirusViewModel), result.toString())
        onComplete?.invoke()
    }
}
