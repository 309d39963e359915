/*
 * Finds leftover data of a catalog of known apps and reports it as one app-data trash entry.
 * scanAppDataTrash fans out over MediaPathCatalog.APP_MEDIA_PATHS through parallelFindTrash. For
 * each app it lists the folders either through DocumentFile or through plain File, keeps entries
 * larger than 128 bytes and merges them into one ProcessInfo per app. The running total, the
 * result list and the progress sit in Ref holders and a shared list, guarded by synchronized
 * blocks because the per-app searches run concurrently. doWork wraps that scan and turns its
 * progress into a weighted value, while fakeProgress and animateProgress give eased or
 * non-decreasing progress.
 */
package code.jobs.tasks.cleaner.find

import androidx.documentfile.provider.DocumentFile
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ProcessInfo
import code.data.TrashType
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.OptimizationTask
import code.jobs.tasks.cleaner.find._base.BaseFindMoreCleanTask
import code.utils.FileSizeHelper
import code.utils.consts.MediaPathCatalog
import code.utils.consts.MediaCategory
import code.utils.interfaces.TaggedMarker
import code.utils.permissions.PermissionLogic
import code.utils.storage.extensions.getDocumentSize
import code.utils.tools.FileTools
import code.utils.tools.ProgressAnimator
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.data.PermissionItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class FindAppDataTask : BaseFindMoreCleanTask<Boolean>(false) {

    companion object Static : TaggedMarker {
        val appDataType = TrashType.Type.APP_DATA

        override fun getTAG(): String =
            W1.r(this)

        /**
         * Lists the direct children of a folder reached as a DocumentFile under Android/data and
         * keeps each one whose size exceeds 128 bytes. Returns null when the folder can't be
         * resolved or has no children, and otherwise a possibly empty list. A child with no name
         * gets an empty name, but its path still ends in the name as written by the template.
         */
        suspend fun findTrashForAppAndroid11(
            path: String
        ): ArrayList<ProcessInfo>? {
            val fileInfo: DocumentFile = StorageTools.getAndroidDataDocumentFileByPath(path) ?: return null
            val files = fileInfo.listFiles()
            if (files.isNullOrEmpty()) return null

            val processes = ArrayList<ProcessInfo>()
            for (file in fileInfo.listFiles()) {
                val folderSize = file.getDocumentSize(true)
                if (folderSize > 128L) {
                    val pathStr = "$path/${file.name}"
                    val paths = arrayListOf(pathStr)
                    processes.add(
                        ProcessInfo(
                            name = file.name.orEmpty(),
                            size = folderSize,
                            pathList = paths
                        )
                    )
                }
            }

            return processes
        }

        /**
         * Lists the direct children of a plain File path and measures folders recursively and
         * files by length, keeping entries over 128 bytes. Returns null only when the path doesn't
         * exist; if listFiles fails it yields an empty list.
         */
        suspend fun findTrashForApp(path: String): ArrayList<ProcessInfo>? {
            val dir = File(path)
            if (!dir.exists()) return null

            val processes = ArrayList<ProcessInfo>()
            dir.listFiles()?.forEach { file ->
                val size = if (file.isDirectory) {
                    FileTools.calculateDirectorySize(file)
                } else {
                    file.length()
                }

                if (size > 128L) {
                    val paths = arrayListOf(file.path)
                    processes.add(
                        ProcessInfo(
                            name = file.name,
                            size = size,
                            pathList = paths
                        )
                    )
                }
            }

            return processes
        }

        // Runs the search for every known app in parallel; each app gets a share of 98% of the progress
        private suspend fun parallelFindTrash(
            findTrash: suspend (String, String, List<Pair<MediaCategory, String>>, Float) -> Unit
        ) = coroutineScope {
            val pathList = MediaPathCatalog.APP_MEDIA_PATHS
            // maxOf with 1 keeps the division defined when the catalog has no paths at all.
            val sum = maxOf(pathList.sumOf { it.third.size }, 1)
            val scale = 0.98f / sum

            // Each app's share is proportional to its path count. With three apps holding 2, 1 and
            // 1 paths, sum is 4, scale is 0.245 and the increments are 0.49, 0.245 and 0.245,
            // adding up to 0.98.
            pathList.map { (key, name, paths) ->
                val increment = scale * paths.size
                async { findTrash(key, name, paths, increment) }
            }.awaitAll()
        }

        // Shows the further of the real scan and the fake progress, so the value never goes back;
        // the scan's value is kept in scan, the fake one in fake
        fun animateProgress(
            onProgress: (Float) -> Unit,
            scan: Ref.FloatRef,
            fake: Ref.FloatRef,
            fakeProgress: Float? = null,
            scanProgress: Float? = null
        ) {
            // Only the arguments that are passed replace the stored values, so a call can move one
            // side while keeping the other. With scan at 0.3 and fake at 0.5 the callback gets
            // 0.5.
            scanProgress?.let { scan.element = it }
            fakeProgress?.let { fake.element = it }
            onProgress(maxOf(scan.element, fake.element))
        }

        /**
         * Returns a TrashType in every case. When nothing is found, or any Throwable is thrown,
         * the result has size 0 and an empty process list under the same type and name.
         */
        suspend fun scanAppDataTrash(
            nedScanCardLog: Boolean,
            onProgress: ((Float) -> Unit)?
        ): TrashType {
            try {
                val processes = ArrayList<ProcessInfo>()
                val totalSize = Ref.LongRef()
                val currentProgress = Ref.FloatRef()

                // Each app's own paths are searched one after another inside its coroutine, and
                // only the merged per-app result touches shared state.
                parallelFindTrash { key, name, paths, increment ->
                    val foundProcesses = ArrayList<ProcessInfo>()
                    for ((_, relativePath) in paths) {
                        // The catalog's paths are relative to the storage root.
                        val path = StorageTools.getInternalStoragePathM() + "/" + relativePath
                        // nedScanCardLog picks the DocumentFile search, and false picks the plain
                        // File search.
                        val found = if (nedScanCardLog) {
                            findTrashForAppAndroid11(path)
                        } else {
                            findTrashForApp(path)
                        }
                        found?.let { foundProcesses.addAll(it) }
                    }

                    if (foundProcesses.isNotEmpty()) {
                        val appSize = foundProcesses.sumOf { it.size }
                        // Concurrent app searches all append to processes and totalSize, so both
                        // are updated under one lock.
                        synchronized(processes) {
                            totalSize.element += appSize
                            processes += ProcessInfo(
                                name = key,
                                size = appSize,
                                // The app's found files and folders, which clearing deletes.
                                pathList = foundProcesses.flatMapTo(ArrayList()) { it.pathList }
                            )
                        }
                    }

                    // Progress is summed under its own lock, so each increment is added once and
                    // the reported values rise in order.
                    synchronized(currentProgress) {
                        currentProgress.element += increment
                        onProgress?.invoke(currentProgress.element)
                    }
                }

                if (totalSize.element > 0L) {
                    val sortedProcesses = processes.sortedWith(ProcessSizeComparator<Any>())

                    // The final 1f covers the 2% that parallelFindTrash leaves out of the
                    // increments. It is sent only when something was found.
                    onProgress?.invoke(1f)

                    return TrashType(
                        type = appDataType,
                        name = FileSizeHelper.getString2(R.string.text_apps_data_text),
                        size = totalSize.element,
                        processList = sortedProcesses
                    )
                }
            } catch (e: Throwable) {
                Tools.Static.logError(getTAG(), "ERROR!!! findPopularAppsTrash()", e)
            }

            return TrashType(
                type = appDataType,
                name = FileSizeHelper.getString2(R.string.text_apps_data_text),
                size = 0L,
                processList = emptyList()
            )
        }
    }

    /**
     * Every task instance shares the single AppDataTaskType built in its companion.
     */
    override val config: OptimizationTask.ActionHandler get() = AppDataTaskType.instance

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_CLEAN_APP_DATA.getPermissions(null).toTypedArray()

    override suspend fun doWork(
        aCache: Boolean?,
        args: FailureThrower,
        onProgress: (Float) -> Unit
    ): TrashType {
        // The deep scan weighs three times as much as the platform part
        fun animateProgress(
            onProgress: (Float) -> Unit,
            platform: Ref.FloatRef,
            deep: Ref.FloatRef,
            newPlatform: Float? = null,
            newDeep: Float? = null
        ) {
            newPlatform?.let { platform.element = it }
            newDeep?.let { deep.element = it }
            // The deep scan counts three parts out of four. With platform 0.2 and deep 0.6, total
            // is 2.0 and the reported value is 0.5.
            val total = platform.element + 3f * deep.element
            onProgress(total / 4f)
        }

        val platformProgress = Ref.FloatRef()
        val deepProgress = Ref.FloatRef()
        return coroutineScope {
            async {
                // A null aCache counts as false, so the plain File search is used.
                scanAppDataTrash(aCache == true) { value ->
                    animateProgress(onProgress, platformProgress, deepProgress, newDeep = value)
                }
            }.await()
        }
    }

    // Eases the value towards the target; once the callback accepts a value,
    // the remaining way is covered linearly within one second
    suspend fun fakeProgress(duration: Long, target: Float, onValue: ((Float) -> Boolean)?) {
        // 20 ms steps. A duration of 1000 gives 50 steps on the ease-out curve, and a duration
        // under 20 gives no steps at all.
        val stepDelay = 20L
        val finishDuration = 1000L
        var steps = duration / stepDelay
        var easing = ProgressAnimator.Easing.EASE_OUT
        var start = 0f
        var range = target - start
        var finishing = false
        var step = 1
        while (step <= steps) {
            var value = easing.interpolator(step.toFloat() / steps) * range + start
            // The first accepted value restarts the loop: 50 linear steps now cover the distance
            // from that value to the target. Later results from the callback don't restart it
            // again.
            if (onValue?.invoke(value) == true && !finishing) {
                steps = finishDuration / stepDelay
                easing = ProgressAnimator.Easing.LINEAR
                range = target - value
                step = 0
                finishing = true
            } else {
                // Until a value is accepted, start stays 0, so each step is still read from the
                // original curve from 0.
                value = start
            }
            delay(stepDelay)
            start = value
            step++
        }
    }

    /**
     * Binds the find action to the app-data trash type.
     */
    class AppDataTaskType(type: TrashType.Type) : BaseFindMoreCleanTask.FindAction(type) {
        companion object {
            val instance = AppDataTaskType(appDataType)
        }
    }
}
