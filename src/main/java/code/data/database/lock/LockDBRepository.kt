/*
 * Gives coroutine callers access to the lock table. Each suspend method forwards exactly one
 * LockDBDao call through the inherited wrap, so callers get back whatever wrap returns around the
 * DAO result rather than calling the DAO directly.
 */
package code.data.database.lock

import code.data.database.BaseRepository

class LockDBRepository(
        private val lockDao: LockDBDao
) : BaseRepository() {

    suspend fun add(db: LockDB) =
            wrap { lockDao.insert(db) }

    suspend fun addAll(list: List<LockDB>) =
            wrap { lockDao.insertAll(list) }

    suspend fun delete(appPackage: String) =
            wrap { lockDao.deleteByAppPackage(appPackage) }

    suspend fun deleteAll() =
            wrap { lockDao.deleteAll() }

    suspend fun getAll() =
            wrap { lockDao.getAll() }

    suspend fun getAllPackageNames() =
            wrap { lockDao.getAllPackageNames() }

    suspend fun getItemsCount() =
            wrap { lockDao.getItemsCount() }

}
