/*
 * Advances the virus share of the scan progress on a timer inside the given scope, and on a full
 * scan hands off to AntivirusScanTask's vulnerability steps. Each tick updates the session result
 * and then reports it through the session callback.
 */
package code.jobs.tasks.antivirus

import code.utils.FileSizeHelper as Res
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Raises the virus percent by one every timeStep until fullTime has passed; on a full scan
// it also triggers the vulnerability steps at fixed percent marks
fun CoroutineScope.virusFakeProgress(
    scanner: AntivirusScanTask,
    scanState: AntivirusScanTask.ScanSession,
    fullScan: Boolean
) {
    launch {
        var sum = 0L
        // Integer division gives 461 ms. Because the loop checks sum <= 30000 before each tick, it
        // runs 66 ticks and ends at sum 30426.
        val timeStep = 30000L / 65
        val fullTime = 30000L
        while (sum <= fullTime) {
            delay(timeStep)
            sum += timeStep

            scanState.result.virusPercent = scanState.result.virusPercent + 1
            scanState.result.updateTotalPercentToShow()
            scanState.result.subTitle = Res.getString(antivirus.virus.cleaner.clean.vpn.booster.R.string.scanning) + "..."

            if (scanState.result.virusPercent >= 100) {
                AntivirusScanTask.finishScan(scanner, scanState)
            }

            if (fullScan) {
                val vulnPercent = scanState.threats.size
                val percent = scanState.result.virusPercent
                // when takes the first matching branch, so 75 goes to the display branch rather
                // than the 65 to 94 range.
                when (percent) {
                    30,
                    40,
                    50,
                    60,
                    75 -> {
                        val systemString = scanState.packageEntries
                        // Vulnerabilities are shown only while the threat count is no greater than
                        // the number of package entries.
                        if (vulnPercent <= systemString.size) {
                            AntivirusScanTask.showVulnerabilities(scanner, scanState, systemString)
                        }
                    }

                    in 65 until 95 -> {
                        if (vulnPercent == 0) {
                            AntivirusScanTask.scanVulnerabilities(scanner, scanState)
                        }
                    }

                    in 95 until 101 -> {
                        // cancel does not stop this tick: completeScan and the callback below
                        // still run, and the next delay then throws CancellationException.
                        this@launch.cancel()
                        AntivirusScanTask.completeScan(scanState, scanner, false)
                    }
                }
            }

            val callback = scanState.callback
            val result = scanState.result
            callback?.invoke(result)
        }

        // Reached only when every tick ran without cancellation. A percent of 95 or less starts
        // the vulnerability scan, and anything higher completes the scan.
        if (fullScan) {
            val systemString = scanState.result
            if (systemString.virusPercent <= 95) {
                AntivirusScanTask.scanVulnerabilities(scanner, scanState)
            } else {
                this@launch.cancel()
                AntivirusScanTask.completeScan(scanState, scanner, false)
            }
        }
    }
}
