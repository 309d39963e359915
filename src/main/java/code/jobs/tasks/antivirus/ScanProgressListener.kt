/*
 * Receives scan events through overridden callbacks and folds them into the shared ScanSession.
 * Per-app events update counters held in Ref cells and raise the shown percentage. The list event
 * counts matching apps, stores threats in the repository, publishes them, and then finishes or
 * updates the scan. The Ref cells are passed in, so their counts persist across calls and are
 * shared with whoever created the listener.
 */
package code.jobs.tasks.antivirus

import code.data.database.antivirus.VirusThreatDB
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanProgressListener(
    private val scanTask: AntivirusScanTask,
    private val scannedCount: Ref.IntRef,
    private val totalCount: Int,
    private val knownThreats: List<com.lorlebex.sdk.data.PackageEntry>,
    private val lastPackageName: Ref.ObjectRef<String>,
    private val lastVirusPackageName: Ref.ObjectRef<String>,
    private val virusCount: Ref.IntRef,
    private val scanResult: AntivirusScanTask.ScanSession,
    private val baseProgress: Int,
    private val progressRange: Int,
    private val notifyOnFinish: Boolean
): androidx.arch.core.executor.d() {
    override fun l0() {
    }

    override fun k0(app: com.lorlebex.sdk.data.AppInfo?) {
        val localLastVirusPackageName = lastVirusPackageName
        val localScanResult = scanResult
        val localLastPackageName = lastPackageName
        val localScannedCount = scannedCount

        // A null app is ignored.
        val urls = app ?: return
        try {
            val packageName = urls.appName
            // first throws when no known threat has the same appName. The catch below logs that
            // and skips the rest of this update, so foundEntries only receives matching entries.
            val threatEntry = knownThreats.first { it.appName == packageName }
            localScanResult.foundEntries.add(threatEntry)

            // The counter rises only when the name differs from the previous event's, so
            // consecutive events for one app count once; the virus counter below follows the same
            // rule.
            if (packageName != localLastPackageName.element) {
                localScannedCount.element++
                localLastPackageName.element = packageName
            }

            if (com.google.firebase.b.p(urls)) {
                if (localLastVirusPackageName.element != packageName) {
                    virusCount.element++
                    localLastVirusPackageName.element = packageName
                }
            }

            val result = localScanResult.result
            // Example: baseProgress 10, progressRange 80 and 5 of 20 scanned gives 10 + 0.25 × 80
            // = 30.
            val p: Int = baseProgress + ((localScannedCount.element.toFloat() / totalCount)*progressRange).toInt()

            // The percentage only moves forward and is capped at 95; addResult runs before the new
            // value is stored.
            if (p > result.virusPercent) {
                scanTask.addResult(localScanResult)
                result.virusPercent = min(p, 95)
                result.updateTotalPercentToShow()
            }

            result.subTitle = localLastPackageName.element

            localScanResult.callback?.invoke(result)
        } catch (th: Throwable) {
            Tools.Static.loge(
                W1.r(scanTask),
                "ERROR onScanProgress",
                th
            )
        }
    }

    override fun i0() {
        scanTask.updateScanResult(scanResult)
    }

    override fun g0() {
        scanTask.updateScanResult(scanResult)
    }

    override fun j0(apps: List<com.lorlebex.sdk.data.AppInfo>?) {
        // Work runs in the session's scope: counting on Default, storing on IO, then publishing on
        // Main before the scan is finished or updated.
        scanResult.scope.launch(Dispatchers.Default) {
            val virusCount = Ref.IntRef()
            val packageNames = mutableListOf<String>()
            val threats = mutableListOf<VirusThreatDB>()
            apps?.forEach { app ->
                packageNames.add(app.appName)
                if (com.google.firebase.b.p(app)) {
                    virusCount.element++
                }
                com.google.firebase.b.s(app)?.let {
                    threats.add(it)
                }
            }
            withContext(Dispatchers.IO) {
                scanTask.threatRepository.insertAllWithDelete(packageNames, threats)
            }
            withContext(Dispatchers.Main) {
                val result = scanResult.result
                result.setViruses(virusCount.element, threats.size, threats)
                scanResult.callback?.invoke(scanResult.result)
            }
            // notifyOnFinish chooses between finishScan with false and a plain updateScanResult.
            if (notifyOnFinish) {
                scanTask.finishScan(scanResult, false)
            } else {
                scanTask.updateScanResult(scanResult)
            }
        }
    }
}
