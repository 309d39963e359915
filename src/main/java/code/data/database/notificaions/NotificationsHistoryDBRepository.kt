/*
 * Keeps a history of notifications by passing each call on to the DAO, with the suspend calls run
 * through wrap from BaseRepository. The Flow getters return the DAO's flows directly. New records
 * come in through insertIfNotExists, which skips a duplicate text for the same package and id, or
 * through insertWithCheckLimit, which inserts and then trims the oldest record.
 */
package code.data.database.notificaions

import code.data.database.BaseRepository
import code.utils.tools.Tools
import kotlinx.coroutines.flow.Flow

class NotificationsHistoryDBRepository(private val dao: NotificationsHistoryDBDao) :
    BaseRepository() {

    /**
     * Private, so outside callers add records only through the two insert methods below that check
     * the limit.
     */
    private suspend fun insert(notificationsHistoryDB: NotificationsHistoryDB) =
        wrap { dao.insert(notificationsHistoryDB) }

    suspend fun deleteAll() = wrap { dao.deleteAll() }

    suspend fun deleteById(id: Long) = wrap { dao.deleteById(id) }

    suspend fun deleteByPkg(pkgName: String) = wrap { dao.deleteByPkg(pkgName) }

    suspend fun deleteOldDBRecords() = wrap { dao.deleteOldDBRecords() }

    suspend fun deleteOldestItemByTime() = wrap { dao.deleteOldestItemByTime() }

    suspend fun getAll() = wrap { dao.getAll() }

    suspend fun getAllByPackageAndId(packageName: String, notificationId: Int) =
        wrap { dao.getAllByPackageAndId(packageName, notificationId) }

    fun getAllFlow(): Flow<List<NotificationsHistoryDB>> = dao.getAllFlow()

    fun getAllFlowByPackage(packageName: String): Flow<List<NotificationsHistoryDB>> =
        dao.getAllFlowByPackage(packageName)

    suspend fun getCount() = wrap { dao.getCount() }

    /**
     * Stores the notification unless one of the same app and id with the same text (ellipses
     * removed) is stored already.
     */
    suspend fun insertIfNotExists(notificationsHistoryDB: NotificationsHistoryDB, text: String) {
        // The ellipsis character is stripped only from the stored texts; the text argument is
        // compared unchanged.
        val exists = getAllByPackageAndId(notificationsHistoryDB.packageName, notificationsHistoryDB.notificationId)
            .any { it.text.replace("\u2026", "") == text }
        if (!exists) insertWithCheckLimit(notificationsHistoryDB)
    }

    suspend fun insertWithCheckLimit(notificationsHistoryDB: NotificationsHistoryDB) {
        insert(notificationsHistoryDB)
        // Keep the history at no more than 1000 records
        try {
            // Each insert deletes at most one record: at 1001 records, one goes and 1000 remain. A
            // failure here is only logged, so the inserted record stays.
            if (getCount() > 1000) deleteOldestItemByTime()
        } catch (e: Throwable) {
            Tools.logE(getTAG(), "ERROR!!! deleteOldestItemByTime")
        }
    }
}
