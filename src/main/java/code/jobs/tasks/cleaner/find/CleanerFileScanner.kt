/*
 * Pulls from the file index the rows getLargerThan returns for MIN_SIZE and drops rows whose file
 * no longer exists. The rest become one largest-files TrashType whose size is their sum. Only the
 * index is read, so the result is only as fresh as the last index run.
 */
package code.jobs.tasks.cleaner.find

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.TrashType
import code.data.database.file.FileDBRepository
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks.cleaner.find._base.BaseFindMoreCleanTask
import code.utils.AppState
import code.utils.permissions.PermissionLogic
import com.belreren.permissions_manager.data.PermissionItem
import java.io.File

/** Finds the largest files in the file index, once the hierarchy scan has filled it. */
class CleanerFileScanner(private val fileRepository: FileDBRepository) : BaseFindMoreCleanTask<Boolean>(true) {

    override val config: ActionHandler get() = LargestFilesTaskType.instance

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_CLEAN_LARGEST_FILES.getPermissions(null).toTypedArray()

    override suspend fun doWork(params: Boolean?, failureThrower: FailureThrower, onProgress: (Float) -> Unit): TrashType {
        // No ordering is applied here, so the items keep the order the repository returns.
        val rows = fileRepository.getLargerThan(MIN_SIZE)
        onProgress(0.5f)
        // Rows of files deleted since the last index run are left out.
        val items = rows.filter { File("${it.path}/${it.name}").exists() }.map { it.toTrashItem() }
        onProgress(1f)
        return trashOf(
            LargestFilesTaskType.type,
            AppState.AppProvider.app.getString(R.string.recommended_clear_largest_files_title),
            items
        )
    }

    class LargestFilesTaskType(type: TrashType.Type) : FindAction(type) {
        companion object {
            val type = TrashType.Type.LARGEST_FILES
            val instance = LargestFilesTaskType(type)
        }
    }

    /**
     * MIN_SIZE is 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    companion object {
        /** Files from this size on count as large. */
        const val MIN_SIZE = 10L * 1024 * 1024
    }
}
