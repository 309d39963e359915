/*
 * A suspend function object that scans one app's data folders and adds what it finds to state
 * shared with the caller. Each call resolves each (category, relative path) pair under internal
 * storage and scans it. Paths over 1 KB are grouped by category, and each group becomes a child
 * TrashType. The app's total is then added to sizeRef, and a parent entry is appended to
 * resultList. progressRef lives outside this object, so progress keeps adding up across calls for
 * several apps.
 */
package code.jobs.tasks.cleaner.find

import android.graphics.Bitmap
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ProcessInfo
import code.data.TrashType
import code.utils.FileSizeHelper as Res
import code.utils.consts.MediaCategory
import code.utils.tools.AppInfoCache
import code.utils.tools.StorageTools
import kotlin.jvm.internal.Ref

/**
 * Collects the data trash of one app and adds it to the shared result list.
 */
class PopularAppsTrashSuspendLambda(
    private val sizeRef: Ref.LongRef,
    private val withBitmap: Boolean,
    private val resultList: ArrayList<TrashType>,
    private val progressRef: Ref.FloatRef,
    private val percentCallback: ((Float) -> Unit)?
) : suspend (String, String, List<Pair<MediaCategory, String>>, Float) -> Unit {

    override suspend fun invoke(appName: String, appPackage: String, dataList: List<Pair<MediaCategory, String>>, subStep: Float) {
        var appSize = 0L
        val processMap = LinkedHashMap<MediaCategory, ArrayList<ProcessInfo>>()
        // The caller's progress share is split evenly over the paths. For example, a subStep of
        // 0.3 over 3 paths advances 0.1 per path.
        val step = subStep / dataList.size
        for ((category, dataPath) in dataList) {
            val filePath = "${StorageTools.getInternalStoragePathM()}/$dataPath"
            // StorageTools decides, per path, whether the document-file scan or the plain scan is
            // used.
            val processList = if (StorageTools.isNeedToUseDocumentFile(filePath))
                FindAppDataTask.Static.findTrashForAppAndroid11(filePath)
            else
                FindAppDataTask.Static.findTrashForApp(filePath)
            if (processList != null) {
                val memorySize = processList.sumOf { it.size }
                // Only paths holding more than 1 KB are kept
                if (memorySize > 1024L) {
                    // When several paths share a category, the later results are appended in place
                    // to the list already stored.
                    val existing = processMap[category]
                    val merged = if (existing != null) {
                        existing.addAll(processList)
                        existing
                    } else processList
                    processMap[category] = merged
                    appSize += memorySize
                }
            }
            progressRef.element += step
            percentCallback?.invoke(progressRef.element)
            // Suspends after each path. This lets other coroutines run and lets cancellation stop
            // the scan before anything is added to resultList.
            kotlinx.coroutines.yield()
        }
        // An app where no path was kept adds no entry and leaves sizeRef unchanged.
        if (appSize != 0L) {
            val appDataTrash = ArrayList<TrashType>()
            for ((category, processList) in processMap) {
                processList.sortByDescending { it.size }
                val text = Res.getString(
                    when (category.type) {
                        0 -> R.string.text_trash_list_documents
                        1 -> R.string.text_trash_list_images
                        2 -> R.string.text_trash_list_video
                        3 -> R.string.text_trash_list_audio
                        4 -> R.string.text_trash_list_download_files
                        5 -> R.string.text_trash_list_voice_notes
                        6 -> R.string.text_trash_list_gifs
                        7 -> R.string.text_trash_list_stickers
                        8 -> R.string.text_trash_list_wallpaper
                        9 -> R.string.text_trash_list_profile_photos
                        11 -> R.string.text_trash_list_apps
                        12 -> R.string.text_trash_list_cache
                        13 -> R.string.text_trash_list_media
                        14 -> R.string.text_trash_list_archives
                        else -> R.string.text_trash_list_files
                    }
                )
                // The category sizes add up to appSize, because both count the same kept paths.
                val size = processList.sumOf { it.size }
                appDataTrash.add(TrashType(TrashType.Type.APP_DATA, text, size, processList = processList))
            }
            sizeRef.element += appSize
            val sortedTrash = appDataTrash.sortedByDescending { it.size }
            // The icon is looked up only when the caller asked for bitmaps.
            val icon: Bitmap? = if (withBitmap) AppInfoCache.getAppIcon(appPackage) else null
            resultList.add(TrashType(TrashType.Type.APP_DATA, appName, appSize, icon, expandableItemsList = sortedTrash, appPackage = appPackage))
        }
    }
}
