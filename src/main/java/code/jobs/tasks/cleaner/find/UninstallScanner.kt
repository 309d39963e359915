/*
 * Walks the Screenshots folders under DCIM and Pictures with findFiles. The non-empty files found
 * go, largest first, into one screenshots TrashType sized by their total. The Boolean parameter is
 * not read.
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

/** Finds the screenshots saved on the phone. */
class UninstallScanner : BaseFindMoreCleanTask<Boolean>(false) {

    override val config: ActionHandler get() = ScreenshotsTaskType.instance

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_CLEAN_SCREENSHOTS.getPermissions(null).toTypedArray()

    /**
     * With two roots, progress reads 0.5 after the DCIM folder and 1 after the Pictures one. A
     * missing folder adds no items but still advances progress. A file reached through both paths
     * is listed once.
     */
    override suspend fun doWork(params: Boolean?, failureThrower: FailureThrower, onProgress: (Float) -> Unit): TrashType =
        trashOf(
            ScreenshotsTaskType.type,
            AppState.AppProvider.app.getString(R.string.recommended_clear_screenshots_title),
            findFiles(
                listOf(
                    StorageTools.getDCIMDirPath() + "/Screenshots",
                    StorageTools.getPicturesDirPath() + "/Screenshots"
                ),
                onProgress
            )
        )

    class ScreenshotsTaskType(type: TrashType.Type) : FindAction(type) {
        companion object {
            val type = TrashType.Type.SCREENSHOTS
            val instance = ScreenshotsTaskType(type)
        }
    }
}
