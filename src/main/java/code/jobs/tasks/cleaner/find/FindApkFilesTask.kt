/*
 * Finds the APK files recorded in the file database and reports them as one trash entry. doWork
 * hands off to the companion's findApkFiles, which works in five steps: it queries rows whose
 * names contain ".apk", turns them into ProcessInfo, filters them, adds up their sizes and reports
 * sub-progress from 0.1 upward, ending at 1 when something is found. Any throwable is logged and
 * gives an empty, zero-size entry. StaticApkTask supplies the shared config instance, built from
 * the companion's TYPE.
 */
package code.jobs.tasks.cleaner.find

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ProcessInfo
import code.data.TrashType
import code.data.database.file.FileDBRepository
import code.jobs.tasks.cleaner.find._base.BaseFindMoreCleanTask
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.TaggedMarker
import code.utils.permissions.PermissionLogic
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.data.PermissionItem
import code.jobs.tasks._base.FailureThrower

class FindApkFilesTask(
    private val fileRepository: FileDBRepository
) : BaseFindMoreCleanTask<List<String>>(true) {

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_CLEAN_APK_FILES.getPermissions(null).toTypedArray()
    override val config get() = StaticApkTask.instance
    override suspend fun doWork(
        paths: List<String>?,
        percentCallback: FailureThrower,
        subPercentCallback: (Float) -> Unit
    ): TrashType {
        return Static.findApkFiles(fileRepository, paths, subPercentCallback)
    }

    companion object Static : TaggedMarker {

        val TYPE = TrashType.Type.CLEAR_APK_FILES

        suspend fun findApkFiles(fileRepository: FileDBRepository, paths: List<String>?, subPercentCallback: ((Float) -> Unit)?): TrashType {
            try {
                val list = fileRepository.getAllWhereNameContains(".apk")
                var subProgress = 0.1f
                subPercentCallback?.invoke(0.1f)
                var processMemory = 0L
                // The 0.8 progress span is split over every database row, but only rows that pass
                // the filters add their share. For example, 8 rows give a step of 0.1, so if only
                // 5 pass, the progress stops at 0.6.
                val step = (0.9f - subProgress) / list.size
                // The query also matches names that merely contain ".apk", so the endsWith filter
                // keeps true suffixes only. size > 0 drops empty files.
                val filteredList = list.map { it.toProcessInfo() }
                    .filter { it.size > 0L && it.name.endsWith(".apk") }
                    // Without paths every APK counts, otherwise only those lying in one of the paths
                    .filter { info -> paths.isNullOrEmpty() || paths.any { path -> info.pathList.any { it == path } } }
                    .map {
                        // The running size total and progress are updated as side effects, in list
                        // order, while mapping.
                        processMemory += it.size
                        subProgress += step
                        subPercentCallback?.invoke(subProgress)
                        it
                    }
                // Kept files all have a positive size, so a positive total means at least one file
                // was found. Otherwise control falls through to the empty result, and 1 is never
                // reported.
                if (processMemory > 0L) {
                    val sortedList = filteredList.sortedByDescending { it.size }
                    subPercentCallback?.invoke(1f)
                    return buildTrash(processMemory, sortedList)
                }
            } catch (e: Throwable) {
                Tools.Static.logE(getTAG(), "ERROR!!! findApkFiles()", e)
            }
            return buildTrash(0L, emptyList())
        }

        fun buildTrash(size: Long, processList: List<ProcessInfo>): TrashType =
            TrashType(TYPE, Res.getString(R.string.clear_apks_name), size, processList = processList)

        override fun getTAG(): String =
            W1.r(this)
    }

    class StaticApkTask(finderType: TrashType.Type) : FindAction(finderType) {
        companion object {
            val instance = StaticApkTask(TYPE)
        }
    }
}
