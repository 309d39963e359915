/*
 * Walks the Downloads folder with findFiles. Every non-empty file found goes, largest first, into
 * one downloads TrashType sized by their total. The Boolean parameter is not read.
 */
package code.jobs.tasks.cleaner.find

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.TrashType
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks.cleaner.find._base.BaseFindMoreCleanTask
import code.utils.AppState
import code.utils.permissions.PermissionLogic
import code.utils.tools.StorageTools
import com.belreren.permissions_manager.data.PermissionItem

/** Finds the files in the Downloads folder. */
class MoreCleanScanner : BaseFindMoreCleanTask<Boolean>(false) {

    override val config: ActionHandler get() = DownloadsTaskType.instance

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_CLEAN_DOWNLOADS.getPermissions(null).toTypedArray()

    /**
     * There is a single root, so findFiles reports progress only once, jumping from 0 to 1 when
     * the walk ends.
     */
    override suspend fun doWork(params: Boolean?, failureThrower: FailureThrower, onProgress: (Float) -> Unit): TrashType =
        trashOf(
            DownloadsTaskType.type,
            AppState.AppProvider.app.getString(R.string.recommended_clear_downloads_title),
            findFiles(listOf(StorageTools.getDownloadsDirPath()), onProgress)
        )

    class DownloadsTaskType(type: TrashType.Type) : FindAction(type) {
        companion object {
            val type = TrashType.Type.DOWNLOADS
            val instance = DownloadsTaskType(type)
        }
    }
}
