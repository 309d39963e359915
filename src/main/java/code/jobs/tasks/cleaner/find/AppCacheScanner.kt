/*
 * Adds a scan mode enum to the cache finder. Its entry carries the trash type that
 * FindCacheNewTask.typeOf reads to choose which scan runs.
 */
package code.jobs.tasks.cleaner.find

import code.data.TrashType
import code.data.database.app.ClearedCacheAppDBRepository
import code.data.database.app.ClearedTrashAppDBRepository
import code.data.database.app.IgnoredListAppDBRepository

/** The cache finder as the background jobs get it. */
open class AppCacheScanner(
    clearedCacheRepository: ClearedCacheAppDBRepository,
    clearedTrashRepository: ClearedTrashAppDBRepository,
    ignoredListRepository: IgnoredListAppDBRepository
) : FindCacheNewTask(clearedCacheRepository, clearedTrashRepository, ignoredListRepository) {

    /**
     * Each entry maps to a TrashType.Type. FIND_CACHE maps to CACHE, which selects the
     * Android/data folder scan.
     */
    enum class ScanMode(val type: TrashType.Type) {
        /** A rescan of the visible cache. */
        FIND_CACHE(TrashType.Type.CACHE)
    }
}
