package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Raises the confidentiality percent by one every timeStep until fullTime has passed
fun CoroutineScope.confidentialityFakeProgress(scanCallback: ((AntivirusScanResult) -> Unit) -> Unit) {
    // Ticks run while sum <= 10000, so there are at most 101 ticks of 100 ms, about 10.1 s.
    launch {
        var sum = 0L
        val timeStep = 100L
        val fullTime = 10000L
        while (sum <= fullTime) {
            delay(timeStep)
            sum += timeStep
            scanCallback(ConfidentialityPercentUpdater(this@launch))
        }
    }
}
