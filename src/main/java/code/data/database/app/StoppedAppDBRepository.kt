/*
 * Stores stopped-app records through the DAO, running every call inside BaseRepository's wrap and
 * passing on its nullable result.
 */
package code.data.database.app

import code.data.database.BaseRepository

class StoppedAppDBRepository(private val dao: StoppedAppDBDao) : BaseRepository() {
    suspend fun insert(app: StoppedAppDB): Long? {
        return wrap {
            dao.insert(app)
        }
    }

    suspend fun insertAll(apps: List<StoppedAppDB>): List<Long>? {
        return wrap {
            dao.insertAll(apps)
        }
    }

    suspend fun getAll(): List<StoppedAppDB>? {
        return wrap {
            dao.getAll()
        }
    }

    suspend fun getAllActualStoppedApps(): List<StoppedAppDB>? {
        return wrap {
            // The cutoff is one hour back (1000 * 60 * 60 = 3,600,000 ms). At now = 10,000,000 the
            // DAO prunes with 6,400,000, then the remaining rows are read through getAll, which
            // runs its own wrap inside this one.
            val older = System.currentTimeMillis() - 1000 * 60 * 60
            dao.deleteAllOlder(older)
            getAll()
        }
    }

    suspend fun delete(app: StoppedAppDB): Int? {
        return wrap {
            dao.delete(app)
        }
    }

    suspend fun deleteAll(): Int? {
        return wrap {
            dao.deleteAll()
        }
    }
}
