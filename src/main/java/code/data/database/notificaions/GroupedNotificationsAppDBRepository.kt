/*
 * Exposes stored grouped-app rows through suspend calls, each passing its dao call through the
 * inherited wrap, plus a Flow read taken straight from the dao.
 */
package code.data.database.notificaions

import code.data.database.BaseRepository
import kotlinx.coroutines.flow.Flow

class GroupedNotificationsAppDBRepository(
    private val dao: GroupedNotificationsAppDBDao
) : BaseRepository() {

    suspend fun insert(app: GroupedNotificationsAppDB): Long {
        return wrap { dao.insert(app) }
    }

    suspend fun insert(apps: List<GroupedNotificationsAppDB>): List<Long> {
        return wrap { dao.insertAll(apps) }
    }

    suspend fun deleteAll(): Int {
        return wrap { dao.deleteAll() }
    }

    suspend fun deleteByPkg(pkgName: String): Int {
        return wrap { dao.deleteByPkg(pkgName) }
    }

    suspend fun getAll(): List<GroupedNotificationsAppDB> {
        return wrap { dao.getAll() }
    }

    /**
     * Neither suspend nor passed through wrap, so the dao's Flow is returned unchanged for callers
     * to collect.
     */
    fun getAllByFlow(): Flow<List<GroupedNotificationsAppDB>> {
        return dao.getAllByFlow()
    }
}
