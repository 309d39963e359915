package code.jobs.tasks.antivirus

import kotlinx.coroutines.flow.FlowCollector

class LorleBexObserveJob(val task: AntivirusScanTask.AntivirusScanTaskContinuation, val scanTask: AntivirusScanTask) {
    suspend fun run() {
        // Gathers all LorleBex results before they are processed together
        task.lorleBexScan.results.collect(LorleBexCollector(task))
        // This runs only after the flow completes. If the flow never ends, owner stays unset and
        // nothing is processed.
        task.owner = true
        val items = task.result
        AntivirusScanTask.processLorleBexResults(scanTask, task, items)
        task.task = null
    }

    class LorleBexCollector(val task: AntivirusScanTask.AntivirusScanTaskContinuation) : FlowCollector<com.lorlebex.sdk.data.PackageEntry> {
        override suspend fun emit(value: com.lorlebex.sdk.data.PackageEntry) {
            // Values are appended to task.result, the same list later passed to
            // processLorleBexResults.
            task.result.add(value)
        }
    }
}
