/*
 * Passes each cleared-cache record operation to the DAO through the inherited wrap, and adds a
 * read that prunes records older than one hour before returning what remains.
 */
package code.data.database.app

import code.data.database.BaseRepository
import java.util.concurrent.TimeUnit

class ClearedCacheAppDBRepository constructor(private val dao: ClearedCacheAppDBDao) :
    BaseRepository() {
    suspend fun insert(clearedCacheApp: ClearedCacheAppDB) =
        wrap { dao.insert(clearedCacheApp) }

    suspend fun insertAll(clearedCacheApps: List<ClearedCacheAppDB>) =
        wrap { dao.insertAll(clearedCacheApps) }

    suspend fun delete(clearedCacheApp: ClearedCacheAppDB) =
        wrap { dao.delete(clearedCacheApp) }

    suspend fun deleteAll() = wrap { dao.deleteAll() }

    suspend fun getAll() = wrap { dao.getAll() }

    /**
     * Get only actual cleared cache items and delete older
     * Actual cache is the one cleared within the last hour
     */
    suspend fun getAllActualClearedCacheApps(): MutableList<ClearedCacheAppDB>? = wrap {
        val timeNow = System.currentTimeMillis()
        // Cutoff one hour back: at 10,000,000 ms it is 6,400,000. Deleting before the read means
        // the returned list holds only newer rows.
        val timeNowBefore1Hour = timeNow - TimeUnit.HOURS.toMillis(1)
        dao.deleteAllOlder(timeNowBefore1Hour)
        getAll()
    }
}
