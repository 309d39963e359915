/*
 * Forwards each insert, delete and read of ignored-app rows to NotificationsIgnoredAppDBDao inside
 * the inherited wrap helper, returning row ids for inserts, counts for deletes and the row list
 * for reads.
 */
package code.data.database.notificaions

import code.data.database.BaseRepository

class NotificationsIgnoredAppDBRepository(
    private val dao: NotificationsIgnoredAppDBDao
) : BaseRepository() {

    suspend fun insert(app: NotificationsIgnoredAppDb): Long {
        return wrap { dao.insert(app) }
    }

    /**
     * This list overload goes to the DAO's insertAll once, not to insert per app.
     */
    suspend fun insert(apps: List<NotificationsIgnoredAppDb>): List<Long> {
        return wrap { dao.insertAll(apps) }
    }

    suspend fun deleteAll(): Int {
        return wrap { dao.deleteAll() }
    }

    suspend fun deleteAllByPackageNames(packageNames: List<String>): Int {
        return wrap { dao.deleteAllByPackageNames(packageNames) }
    }

    suspend fun deleteByPkg(pkgName: String): Int {
        return wrap { dao.deleteByPkg(pkgName) }
    }

    suspend fun getAll(): List<NotificationsIgnoredAppDb> {
        return wrap { dao.getAll() }
    }

}
