/*
 * Asks the file index for the md5 values it lists as duplicated, loads their rows and drops rows
 * whose file is gone. The rest are grouped into one TrashType per content that still has at least
 * two copies. The groups go, biggest saving first, into one parent TrashType whose size is their
 * total.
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

/**
 * Finds files with the same content (same md5 in the file index), grouped per content. The size
 * is what deleting all copies but one would free.
 */
class CleanerFileFinder(private val fileRepository: FileDBRepository) : BaseFindMoreCleanTask<Boolean>(true) {

    override val config: ActionHandler get() = DuplicatesTaskType.instance

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_CLEAN_DUPLICATE_FILES.getPermissions(null).toTypedArray()

    override suspend fun doWork(params: Boolean?, failureThrower: FailureThrower, onProgress: (Float) -> Unit): TrashType {
        val hashes = fileRepository.getDuplicateMD5().map { it.md5 }
        onProgress(0.3f)
        // The row fetch is skipped when no md5 repeats. The existence check runs before grouping,
        // so a group whose copies were deleted down to one falls away at the size filter.
        val groups = if (hashes.isEmpty()) emptyList() else fileRepository.getAllByMD5(hashes.toMutableList())
            .filter { File("${it.path}/${it.name}").exists() }
            .groupBy { it.md5 }
            .values
            .filter { it.size > 1 }
            .map { rows ->
                val items = rows.map { it.toTrashItem() }
                // The first copy is kept out of the size but all copies stay listed. For example,
                // three copies of 2 MB give a size of 4 MB.
                TrashType(
                    type = DuplicatesTaskType.type,
                    name = rows.first().name,
                    size = items.drop(1).sumOf { it.size },
                    processList = items
                )
            }
            .sortedByDescending { it.size }
        // Progress goes from 0.3 straight to 1, because the grouping reports none of its own.
        onProgress(1f)
        return TrashType(
            type = DuplicatesTaskType.type,
            name = AppState.AppProvider.app.getString(R.string.recommended_clear_duplicates_title),
            size = groups.sumOf { it.size },
            expandableItemsList = groups
        )
    }

    class DuplicatesTaskType(type: TrashType.Type) : FindAction(type) {
        companion object {
            val type = TrashType.Type.DUPLICATE_FILES
            val instance = DuplicatesTaskType(type)
        }
    }
}
