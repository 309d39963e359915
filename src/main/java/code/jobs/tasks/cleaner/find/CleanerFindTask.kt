package code.jobs.tasks.cleaner.find

import code.data.database.app.ClearedCacheAppDBRepository
import code.data.database.app.ClearedTrashAppDBRepository
import code.data.database.app.IgnoredListAppDBRepository

/** The cache finder as the ignored-apps rescan gets it. */
class CleanerFindTask(
    clearedCacheRepository: ClearedCacheAppDBRepository,
    clearedTrashRepository: ClearedTrashAppDBRepository,
    ignoredListRepository: IgnoredListAppDBRepository
) : AppCacheScanner(clearedCacheRepository, clearedTrashRepository, ignoredListRepository)
