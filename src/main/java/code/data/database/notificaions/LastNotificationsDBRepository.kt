/*
 * Forwards each notification storage call to the DAO, running the suspend calls through the
 * inherited wrap helper while getAllFlow returns the DAO's Flow directly. insertWithCheckLimit
 * chains insert, getCount and deleteOldestItemByTime to cap how many records are kept.
 */
package code.data.database.notificaions

import code.data.database.BaseRepository
import code.utils.tools.Tools
import kotlinx.coroutines.flow.Flow

class LastNotificationsDBRepository(private val dao: LastNotificationsDBDao): BaseRepository() {
    fun getAllFlow(): Flow<List<LastNotificationsDB>> {
        return dao.getAllFlow()
    }

    suspend fun insert(notification: LastNotificationsDB): Long {
        return wrap { dao.insert(notification) }
    }

    suspend fun deleteById(id: Long): Int {
        return wrap { dao.deleteById(id) }
    }

    suspend fun deleteAll(): Int {
        return wrap { dao.deleteAll() }
    }

    suspend fun deleteOldestItemByTime(): Int {
        return wrap {
            dao.deleteOldestItemByTime()
        }
    }

    suspend fun deleteOldDBRecords(): Int {
        return wrap {
            dao.deleteOldDBRecords()
        }
    }

    suspend fun getCount(): Int {
        return wrap { dao.getCount() }
    }

    suspend fun getAll(): List<LastNotificationsDB> {
        return wrap { dao.getAll() }
    }

    // Inserts the notification, then trims the oldest record once more than 1000 are stored
    suspend fun insertWithCheckLimit(notification: LastNotificationsDB) {
        // The insert sits outside the try, so its failure reaches the caller, while a failing
        // count or trim is only logged.
        insert(notification)
        try {
            // Only one record is removed per call, so with 1002 stored after the insert the count
            // drops to 1001, not 1000.
            if (getCount() > 1000) deleteOldestItemByTime()
        } catch (ex: Throwable) {
            Tools.logError(getTAG(), "ERROR!!! deleteOldestItemByTime")
        }
    }
}
