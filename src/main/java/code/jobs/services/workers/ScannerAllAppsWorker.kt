/*
 * Scans installed apps against the saved app table, records additions, updates and deletions, and
 * fills in MD5 values. doWork first decides whether the scan can be skipped. If not, it may
 * compute sizes, saves a first diff, then calls calculateAndSaveMd5, which reuses cached hashes or
 * computes new ones in batches and saves the diff after each batch. Each save also clears stored
 * data for packages that have disappeared. The nested Launcher enqueues the work under its tag and
 * reports whether tagged work is still unfinished.
 */
package code.jobs.services.workers

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import code.data.database.app.AppDB
import code.data.database.app.AppDBRepository
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.PermissionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScannerAllAppsWorker(
        private val ctx: Context,
        private val appRepository: AppDBRepository,
        private val clearAllDataByDeletedAppsTask: ClearAllDataByDeletedAppsTask,
        workerParameters: WorkerParameters
) : CoroutineWorker(ctx, workerParameters) {
    private val packageManager: PackageManager = ctx.packageManager
    /**
     * Set at the start of doWork and used as the deletion and addition timestamp, so
     * trySaveUpdatedDataToDB must only run after it is set.
     */
    private var startTime: Long = 0
    override suspend fun doWork(): Result {
        try {
            startTime = System.currentTimeMillis()

            // Written before the skip decision, unlike LAST_TIME_SCAN_ALL_APPS, which is written
            // only after a full scan.
            AppSettings.SettingKey.LAST_TIME_REQUEST_SCAN_ALL_APPS.setLong(startTime)

            val forceScan = inputData.getBoolean("KEY_FORCE_SCAN", false)

            val isPermissionGet = PermissionType.STATISTICS.isGranted(ctx, null)

            val savedApps: List<AppDB> = appRepository.getAll()

            val allApps: MutableList<AppDB> = StorageTools.getAllApps(packageManager)

            val lastScanTime: Long = AppSettings.SettingKey.LAST_TIME_SCAN_ALL_APPS.getLong(0)

            // True only when the permission is granted now but the last full scan ran without it,
            // so a full scan is forced and sizes get computed.
            val isStatisticsChanged: Boolean = isPermissionGet && !AppSettings.SettingKey.LAST_SCAN_ALL_APPS_WITH_STATISTICS.getBoolean(false)

            if (!forceScan && lastScanTime > 0 && !isStatisticsChanged) {

                // 30 * 60 * 1000 is 1,800,000 ms. For example, a scan 10 minutes ago (600,000 ms)
                // gives false, and with an unchanged app count the scan is skipped.
                val canRepeatScanByTime = System.currentTimeMillis() - lastScanTime > 30 * 60 * 1000
                val changedNumberApps = savedApps.size != allApps.size

                if (!changedNumberApps && !canRepeatScanByTime) {
                    Tools.logI(launcher.getTAG(), "** FINISH ** doWork(${System.currentTimeMillis() - startTime}) - SKIPPED, changedNumberApps:$changedNumberApps, canRepeatScanByTime:$canRepeatScanByTime")
                    return Result.success()
                }
            }


            val savedAppsMap: Map<String, AppDB> = savedApps.associateBy { it.packageName }

            if (isPermissionGet) {
                allApps.forEach {
                    it.calculateSizes(ctx)
                }
            }

            this.trySaveUpdatedDataToDB(allApps, savedApps)


            this.calculateAndSaveMd5(allApps, savedApps, savedAppsMap)

            AppSettings.SettingKey.LAST_TIME_SCAN_ALL_APPS.setLong(startTime)
            AppSettings.SettingKey.LAST_SCAN_ALL_APPS_WITH_STATISTICS.setBoolean(isPermissionGet)
        } catch (ex: Throwable) {
            // Failures are only logged, and the method still returns success, so WorkManager does
            // not retry.
            Tools.logE(launcher.getTAG(), "** FINISH ** doWork(${System.currentTimeMillis() - startTime}) - FAILED by exception", ex)
        }
        return Result.success()
    }

    private suspend fun calculateAndSaveMd5(allApps: List<AppDB>, savedApps: List<AppDB>, savedAppsMap: Map<String, AppDB>) {
        val allAppsSorted = allApps.sortedWith(SystemAppsFirstComparator())

        // The first ten sorted apps are hashed and saved before the rest. The remainder follow in
        // chunks of 50, each followed by a save, so hashes reach the database progressively.
        reuseCachedMd5(allAppsSorted.subList(0, 10), savedAppsMap)

        this.trySaveUpdatedDataToDB(allAppsSorted, savedApps)

        allAppsSorted.subList(10, allAppsSorted.size).chunked(50).forEach {
            reuseCachedMd5(it, savedAppsMap)
            this.trySaveUpdatedDataToDB(allAppsSorted, savedApps)
        }
    }

    private suspend fun trySaveUpdatedDataToDB(allApps: List<AppDB>, savedApps: List<AppDB>) {
        // Holds the installed apps, despite its name. Entries matched to a saved app are removed,
        // so whatever remains afterwards are new packages.
        val copyOfSavedApps = allApps.associateBy { it.packageName }.toMutableMap()

        val addedApps: MutableList<AppDB> = mutableListOf()
        val deletedApps: MutableList<AppDB> = mutableListOf()
        val updatedApps: MutableList<AppDB> = mutableListOf()

        // Удаленные и измененные
        savedApps.forEach {
            val changedApp = copyOfSavedApps[it.packageName]
            if (changedApp != null) {
                val changedOne: AppDB? = it.getIfNeedToUpdate(changedApp)

                if (changedOne != null) {
                    updatedApps.add(changedOne)
                }

                val obj = copyOfSavedApps.remove(it.packageName)
                if (obj != null) {
                    return@forEach
                }
            }
            // Reached only when the saved package is absent from the installed list. It is stamped
            // with the scan start time and queued for deletion.
            it.dateDeleted = startTime
            deletedApps.add(it)
        }

        // Добавленные

        val isInitialScan = savedApps.isEmpty()

        copyOfSavedApps.values.forEach {
            // On the first scan (no saved rows), new apps get dateAdded 1 instead of the scan
            // time.
            it.dateAdded = if (isInitialScan) 1 else startTime
            addedApps.add(it)
        }

        appRepository.makeAllChanges(deletedApps, updatedApps, addedApps)

        val packageNames = deletedApps.map { it.packageName }
        // Cleanup runs only when at least one package was deleted. It runs on the IO dispatcher
        // with no-op callbacks.
        if (packageNames.isEmpty()) return

        withContext(Dispatchers.IO) {
            clearAllDataByDeletedAppsTask.doWork({}, { _, _ -> }, packageNames)
        }
    }

    class Launcher: TaggedMarker {

        override fun getTAG(): String =
            W1.r(this)

        fun isScanRunning(): Boolean {
            // Blocks on the future until WorkManager returns the infos. Any tagged work not yet
            // finished counts as running.
            val workInfos: List<WorkInfo> = WorkManager.getInstance(AppState.AppProvider.app).getWorkInfosByTag(getTAG()).get()

            workInfos.forEach {
                if (!it.state.isFinished) {
                    return true
                }
            }
            return false
        }

        fun startScan(forceScan: Boolean) {
            Tools.logI(getTAG(), "start($forceScan)")

            val inputData = workDataOf(
                    "KEY_FORCE_SCAN" to forceScan
            )

            val workRequest = OneTimeWorkRequestBuilder<ScannerAllAppsWorker>()
                    .setInputData(inputData)
                    .addTag(getTAG())
                    .build()

            WorkManager.getInstance(AppState.AppProvider.app).enqueue(listOf(workRequest))
        }
    }

    companion object {
        val launcher = Launcher()

        fun isScanRunning(): Boolean = launcher.isScanRunning()

        fun reuseCachedMd5(list: List<AppDB>, map: Map<String, AppDB?>) {
            list.forEach {
                val md5: String? = map[it.packageName]?.md5
                // The cached hash is reused only if it is non-blank and the saved versionCode
                // equals the current one. For example, an update from version 5 to 6 triggers
                // checkMD5.
                if (!md5.isNullOrBlank() && map[it.packageName]?.versionCode == it.versionCode) {
                    it.md5 = md5
                } else {
                    it.checkMD5()
                }
            }
        }
    }
}
