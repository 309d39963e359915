/*
 * Passes each call through the inherited wrap helper to ClearedTrashAppDBDao, and offers a read
 * that first removes stale rows by the current time.
 */
package code.data.database.app

import code.data.database.BaseRepository

class ClearedTrashAppDBRepository(private val dao: ClearedTrashAppDBDao) : BaseRepository() {

    suspend fun getAll(): List<ClearedTrashAppDB>? = wrap { dao.getAll() }

    // Drops entries older than 30 minutes before reading the rest
    suspend fun getAllActualClearedTrashApps(): List<ClearedTrashAppDB>? = wrap {
        // The prune runs before the read so stale rows are left out of the list; at a current time
        // of 2,000,000 ms the cutoff is 200,000.
        dao.deleteAllOlder(System.currentTimeMillis() - 1800000L)
        getAll()
    }

    suspend fun delete(app: ClearedTrashAppDB) = wrap { dao.delete(app) }

    suspend fun insert(app: ClearedTrashAppDB) = wrap { dao.insert(app) }

    suspend fun insertAll(apps: List<ClearedTrashAppDB>) = wrap { dao.insertAll(apps) }

    suspend fun deleteAll() = wrap { dao.deleteAll() }
}
