/*
 * doWork records the chosen type and hands off to the static scanTrash, which other callers can
 * also run with their own repositories and progress callback. scanTrash first builds one exclusion
 * set: this app, the ignored apps, and the recently cleared apps from the repository that matches
 * the type. It then runs either the Android/data folder scan or the per-app system cache query.
 * The results are wrapped, largest first, in a single TrashType. Progress is reported as 0, then
 * 0.1, then 0.1 to 0.9 during the search, then 1.
 */
package code.jobs.tasks.cleaner.find

import android.content.pm.ApplicationInfo
import android.os.Build
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ActionState
import code.data.OptimizationActionValue
import code.data.ProcessInfo
import code.data.TrashType
import code.data.database.app.ClearedCacheAppDBRepository
import code.data.database.app.ClearedTrashAppDBRepository
import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.other.findMemoryForClean.CacheAndLogsFind
import code.jobs.other.findMemoryForClean.CacheAndLogsFindAndroid11
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.OptimizationTask
import code.jobs.tasks._base.ResultCallback
import code.utils.AppState
import code.utils.managers.OptimizationModeManager
import code.utils.tools.FileTools
import code.utils.tools.StorageTools
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem
import java.io.File

/**
 * Finds the cache to clean. The first parameter picks the kind: [OptimizationModeManager.Mode]
 * (its type) or [AppCacheScanner.ScanMode]. The visible cache is the cache folders under
 * Android/data; the hidden cache is the cache the system keeps for each installed app. The second
 * parameter says whether sizes are measured now (false leaves -1 for a later pass). Ignored apps,
 * this app and apps cleaned a short while ago are left out.
 */
open class FindCacheNewTask(
    private val clearedCacheRepository: ClearedCacheAppDBRepository,
    private val clearedTrashRepository: ClearedTrashAppDBRepository,
    private val ignoredListRepository: IgnoredListAppDBRepository
) : OptimizationTask<Pair<*, Boolean>>() {

    /**
     * doWork sets this before scanning and config reads it. Before any run it is CACHE, and
     * afterwards it holds the last run's type.
     */
    private var type: TrashType.Type = TrashType.Type.CACHE

    override val config: ActionHandler
        get() = CacheTaskType(type)

    override val requiredPermissions: Array<PermissionItem>
        get() = arrayOf(PermissionItem(PermissionType.STORAGE, null, null))

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: Pair<*, Boolean>?): TrashType {
        type = typeOf(params?.first)
        // A missing second parameter means sizes are measured now.
        return scanTrash(params?.first, params?.second ?: true, clearedCacheRepository, clearedTrashRepository, ignoredListRepository, progress)
    }

    companion object Static {
        /**
         * Anything that is not a known mode or type, null included, falls back to CACHE.
         */
        fun typeOf(mode: Any?): TrashType.Type = when (mode) {
            is OptimizationModeManager.Mode -> mode.type
            is AppCacheScanner.ScanMode -> mode.type
            is TrashType.Type -> mode
            else -> TrashType.Type.CACHE
        }

        /** The scan behind [doWork]; a null repository leaves out nothing of its own. */
        suspend fun scanTrash(
            mode: Any?,
            measure: Boolean,
            clearedCacheRepository: ClearedCacheAppDBRepository?,
            clearedTrashRepository: ClearedTrashAppDBRepository?,
            ignoredListRepository: IgnoredListAppDBRepository?,
            progress: ResultCallback?
        ): TrashType {
            val type = typeOf(mode)
            val context = AppState.AppProvider.app
            progress?.invoke(0f)

            val excluded = HashSet<String>()
            excluded.add(context.packageName)
            ignoredListRepository?.getAll()?.mapTo(excluded) { it.packageName }
            // Cleared trash apps are left out of the visible cache scan and cleared cache apps out
            // of the hidden one. A null repository adds nothing.
            val cleared = if (type == TrashType.Type.CACHE) {
                clearedTrashRepository?.getAllActualClearedTrashApps()?.map { it.packageName }
            } else {
                clearedCacheRepository?.getAllActualClearedCacheApps()?.map { it.packageName }
            }
            cleared?.let { excluded.addAll(it) }
            progress?.invoke(0.1f)

            // Maps the finder's 0 to 1 into 0.1 to 0.9. For example, 0.25 becomes 0.1 + 0.25 × 0.8
            // = 0.3.
            val onProgress: (Float) -> Unit = { progress?.invoke(0.1f + it * 0.8f) }
            // Only CACHE reads Android/data. Every other type takes the installed-apps path.
            val found = when (type) {
                TrashType.Type.CACHE -> findCacheFromAndroidData(excluded, measure, onProgress)
                else -> findHiddenSystemCache(excluded, measure, onProgress)
            }.sortedByDescending { it.size }
            progress?.invoke(1f)

            val name = context.getString(if (type == TrashType.Type.CACHE) R.string.text_trash_list_cache else R.string.hidden_cache)
            // Unmeasured items carry -1, so negatives are clamped to 0 in the total. A list of
            // only unmeasured items sums to 0.
            return TrashType(type = type, name = name, size = found.sumOf { it.size.coerceAtLeast(0L) }, processList = found)
        }

        /** The cache folders of the apps under Android/data, but those of [excluded] packages and empty ones. */
        suspend fun findCacheFromAndroidData(excluded: Set<String>?, measure: Boolean, onProgress: ((Float) -> Unit)?): List<ProcessInfo> {
            // From Android 11 the data folder is read as document files. Earlier versions list it
            // as plain files, with an empty array if the listing fails.
            val found = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CacheAndLogsFindAndroid11.findDocumentFiles(StorageTools.getAndroidDataFolderAPIMode30()?.listFiles(), measure)
            } else {
                CacheAndLogsFind.checkFileList(File(StorageTools.getAndroidDirPath(), "data").listFiles() ?: emptyArray())
            }
            // Progress goes straight to 1 once the folder list is back.
            onProgress?.invoke(1f)
            // Items of excluded packages and items measured at exactly 0 are dropped. Unmeasured
            // items at -1 stay.
            return found.filter { excluded?.contains(it.appPackage) != true && it.size != 0L }
        }

        /** The cache the system counts for each installed app that is not a system app, but those of [excluded]. */
        suspend fun findHiddenSystemCache(excluded: Set<String>?, measure: Boolean, onProgress: ((Float) -> Unit)?): List<ProcessInfo> {
            val context = AppState.AppProvider.app
            val pm = context.packageManager
            // Flag 0 asks for no extra data. Apps flagged FLAG_SYSTEM are left out, and updated
            // system apps carry that flag too.
            val apps = pm.getInstalledApplications(0)
                .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && excluded?.contains(it.packageName) != true }
            return apps.mapIndexed { index, app ->
                onProgress?.invoke((index + 1).toFloat() / apps.size)
                // Without measuring, size is -1, so the zero filter below keeps the app. When
                // measuring, the second value of the pair from FileTools.getSizesApp is used as
                // the size.
                ProcessInfo(
                    uid = app.uid,
                    name = app.packageName,
                    appName = pm.getApplicationLabel(app).toString(),
                    appPackage = app.packageName,
                    size = if (measure) FileTools.getSizesApp(context, app.packageName).second else -1L
                )
            }.filter { it.size != 0L }
        }
    }

    /**
     * The action is allowed only when the scan found something, and it carries no action value.
     */
    class CacheTaskType(private val type: TrashType.Type) : ActionTask() {
        override fun newTrashType(): TrashType = TrashType(type)

        override fun newActionValue(): OptimizationActionValue? = null

        override fun resolveState(data: TrashType): Pair<ActionState, OptimizationActionValue?> =
            (if (data.isNotEmpty) ActionState.ALLOWED else ActionState.NOT_ALLOWED) to null
    }
}
