/*
 * Sets the session's virus percent to the reported value, refreshes the shown total, and passes
 * the result to the session callback if one is set.
 */
package code.jobs.tasks.antivirus

internal class VirusPercentUpdater(
    val scanState: AntivirusScanTask.ScanSession,
    val scanner: AntivirusScanTask,
    fullScan: Boolean
) : (Int) -> Unit {

    override fun invoke(percent: Int) {
        val value = scanState
        value.result.virusPercent = percent
        value.result.updateTotalPercentToShow()
        value.callback?.invoke(value.result)
    }
}
