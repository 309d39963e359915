/*
 * Given a successful task result, sets the virus percent to 100 and stores the found count, total
 * count and list; any other argument type throws ClassCastException.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import code.data.VirusScanResult
import code.jobs.tasks._base.TaskResult

class SetVirusResultAction(val result: AntivirusScanResult) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val success = p as TaskResult.Success<*>
        result.setVirusPercent(100)
        val virusScan = success.result as VirusScanResult
        result.setViruses(virusScan.countFound, virusScan.countAll, virusScan.list)
    }
}
