/*
 * Turns an optional pair of threat type and scan result into display rows for a threats list.
 * process hands the pair to buildThreatItems, which picks a branch by threat type, sorts that
 * type's threats with a comparator and wraps each as a normal or ignored row. Some branches also
 * put an info row first. For viruses, validateApps keeps only threats whose package is in the app
 * database, and if some were dropped while the all-apps scan work is running, it waits for that
 * work to finish and filters again. If an exception is thrown, building stops, but the rows added
 * so far are still returned.
 */
package code.jobs.tasks.antivirus

import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import code.data.AntivirusScanResult
import code.data.AppThreat
import code.data.SectionConfidentialityThreat
import code.data.ThreatType
import code.data.database.antivirus.IgnoredThreatsRepository
import code.data.database.app.AppDBRepository
import code.jobs.services.workers.ScannerAllAppsWorker
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTask.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.list.item.ListItemMarker
import code.list.item.ProtectionInfoItem
import code.list.item.ThreatIgnoredItem
import code.list.item.ThreatItemProtection
import code.list.item.ThreatsListInfo
import code.list.item.ThreatsListItemModel
import kotlinx.coroutines.flow.first
import code.utils.AppState.AppProvider
import code.utils.extensions.getTAG

/**
 * Silences the unchecked-cast warning from the generic cast in process.
 */
@Suppress("UNCHECKED_CAST")
class PrepareThreatsListTask constructor(
        private val ignoredThreatsRepository: IgnoredThreatsRepository,
        private val appDBRepository: AppDBRepository
) : BaseTask<Pair<ThreatType, AntivirusScanResult>?,
        Any, ArrayList<ListItemMarker>, BaseTaskProgress>() {

    override suspend fun process(
            callback: ResultCallback,
            failureThrower: FailureThrower,
            data: Pair<ThreatType, AntivirusScanResult>?
    ): ArrayList<ListItemMarker> {
        return buildThreatItems(data as Pair<ThreatType, AntivirusScanResult>?)
    }

    private suspend fun buildThreatItems(scannerInput: Pair<ThreatType, AntivirusScanResult>?)
            : ArrayList<ListItemMarker> {

        val resultTemp = arrayListOf<ListItemMarker>()
        // A null input gives an empty list, not a failure.
        scannerInput ?: return resultTemp

        val threatType = scannerInput.first
        val scannerResult = scannerInput.second
        var infoItem: ProtectionInfoItem? = null
        // The info row is built only when the type has info text, and it is added only by branches
        // that produce at least one threat row.
        if (threatType.info.isNotEmpty()) {
            infoItem = ProtectionInfoItem(ThreatsListInfo(threatType.info))
        }

        try {
            when (threatType) {
                ThreatType.VIRUS -> {
                    val applicationInfoList = validateApps(scannerResult.virusList)
                    // Package names of ignored virus entries decide below whether a row is shown
                    // as ignored or as a normal threat.
                    val ignoredIds = arrayListOf<String>().apply {
                        ignoredThreatsRepository.getAllByTypes(types = listOf(ThreatType.VIRUS.value))
                            .forEach {
                                add(it.objectId)
                            }
                    }
                    applicationInfoList
                        .map { it.loadPreview().initAppName() }
                        .map {
                            if (ignoredIds.contains(it.packageName)) {
                                ThreatIgnoredItem(ThreatsListItemModel(it))
                            } else {
                                ThreatItemProtection(ThreatsListItemModel(it))
                            }
                        }
                        .sortedWith(ThreatItemComparator())
                        .forEach {
                            resultTemp.add(it)
                        }
                    // The info row is inserted at index 0 after sorting, so the comparator never
                    // moves it, and an empty result stays empty.
                    if (infoItem != null && resultTemp.isNotEmpty()) {
                        resultTemp.add(0, infoItem)
                    }
                }
                ThreatType.CONFIDENTIALITY -> {
                    // A null section list gives no rows, and unlike the other branches this one
                    // never adds an info row.
                    scannerResult.sectionConfidentialityList
                        ?.sortedWith(ConfidentialityThreatComparator())
                        ?.forEach {
                            resultTemp.add(ThreatItemProtection(ThreatsListItemModel(item = it)))
                        }
                }
                in SectionConfidentialityThreat.allTypes -> {
                    // This branch runs only when the type is neither VIRUS nor CONFIDENTIALITY but
                    // is in allTypes, because when branches are tried in order; it keeps threats
                    // of exactly this type that are not marked safe.
                    scannerResult.getConfidentialityList().filter {
                        it.type == threatType
                    }.filter { !it.isSafe }.sortedWith(AppNameComparator()).forEach {
                        resultTemp.add(ThreatItemProtection(ThreatsListItemModel(item = it)))
                    }
                    if (infoItem != null && resultTemp.isNotEmpty()) {
                        resultTemp.add(0, infoItem)
                    }
                }
                ThreatType.VULNERABILITIES -> {
                    // Vulnerabilities are sorted and listed as they are, with no installed-app or
                    // ignored checks.
                    scannerResult.vulnerabilityList
                        .sortedWith(VulnerabilityThreatComparator())
                        .forEach {
                            resultTemp.add(ThreatItemProtection(ThreatsListItemModel(item = it)))
                        }
                    if (infoItem != null && resultTemp.isNotEmpty()) {
                        resultTemp.add(0, infoItem)
                    }
                }
                else -> {
                }
            }
        } catch (e: Throwable) {
            // Items collected before the failure are still returned
        }
        return resultTemp
    }

    /**
     * For example, if 5 threats are passed and 3 packages are in the database, the sizes differ,
     * so the scan state is checked; if no scan is running, the 3 are returned.
     */
    private suspend fun <T : AppThreat> validateApps(listToScan: List<T>): List<T> {
        val filteredResult = filterInstalledThreats(infectedThreats = listToScan)
        if (filteredResult.size != listToScan.size) {
            val scanWorkLauncher = ScannerAllAppsWorker
            if (scanWorkLauncher.isScanRunning()) {
                // The app list may still be filling up: wait for the scan work to finish and filter again
                scanWorkLauncher.awaitCancellation()
                // The second filter is returned even if it is still shorter than the input.
                return filterInstalledThreats(infectedThreats = listToScan)
            }
        }
        return filteredResult
    }

    private suspend fun <T : AppThreat> filterInstalledThreats(infectedThreats: List<T>)
            : List<T> {
        // A hash set keeps each package lookup constant-time while filtering.
        val installedPackageNameList = appDBRepository.getAll().map { it.packageName }.toHashSet()
        return infectedThreats.filter { it.packageName in installedPackageNameList }
    }

    private suspend fun ScannerAllAppsWorker.Companion.awaitCancellation() {
        // Suspends until every work entry under this unique name has finished; if there are no
        // entries, all() is true and the first value ends the wait at once.
        WorkManager.getInstance(AppProvider.app).getWorkInfosForUniqueWorkLiveData(getTAG())
            .asFlow().first { it.all { status -> status.state.isFinished } }
    }
}
