/*
 * Implements UninstallingAppAction by writing the given text and package into the shared progress.
 * It notifies onUpdate on every call, with no flag check.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.ResultCallback

internal class TextPackageCallback(
    private val progress: OptimizationTaskProgress,
    private val onUpdate: ResultCallback
) : UninstallingAppAction {

    override fun invoke(text: String, appPackage: String?) {
        progress.let {
            it.text = text
            it.appPackage = appPackage
        }
        onUpdate(progress)
    }

}
