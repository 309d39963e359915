/*
 * Overwrites the text and app package on the shared progress, null package included. It notifies
 * onUpdate only when the flag is set; otherwise the new values wait for a later notification.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.ResultCallback

internal class TextAndPackageFunction(
    private val progress: OptimizationTaskProgress,
    private val onUpdate: ResultCallback
) : Function3<Boolean, String, String?, Unit> {

    override fun invoke(hasUpdated: Boolean, text: String, appPackage: String?) {
        progress.text = text
        progress.appPackage = appPackage
        if (hasUpdated) {
            onUpdate(progress)
        }
    }

}
