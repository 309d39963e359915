package code.jobs.tasks.cleaner

import code.data.database.app.ClearedTrashAppDBRepository
import code.data.database.file.FileDBRepository

/** The file cleaner as the more-clean screens get it. */
class CleanHelper(
    fileRepository: FileDBRepository,
    clearedTrashRepository: ClearedTrashAppDBRepository
) : ClearFilesTask(fileRepository, clearedTrashRepository)
