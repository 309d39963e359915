/*
 * Forwards each app-record operation straight to the DAO, running every call inside the inherited
 * wrap helper. The repository keeps no state beyond the DAO, and no call needs to come before
 * another.
 */
package code.data.database.app

import code.data.database.BaseRepository

class AppDBRepository(private val dao: AppDBDao): BaseRepository() {

    suspend fun insert(app: AppDB) = wrap {
        dao.insert(app)
    }

    suspend fun getAll() = wrap {
        dao.getAll()
    }

    suspend fun getAllApps() = wrap {
        dao.getAllApps()
    }

    suspend fun getAllForAntivirus() = wrap {
        dao.getAllForAntivirus()
    }

    suspend fun getAllFakeForAntivirus() = wrap {
        dao.getAllFakeForAntivirus()
    }

    suspend fun getAppPackagesForAntivirus(limit: Int) = wrap {
        dao.getAppPackagesForAntivirus(limit)
    }

    suspend fun update(app: AppDB) =
        wrap {
            dao.update(app)
        }

    suspend fun delete(app: AppDB) =
        wrap {
            dao.delete(app)
        }

    suspend fun markAsDeleted(packageName: String) = wrap {
        // The deletion time is read from the system clock here, in epoch milliseconds, so callers
        // pass only the package name.
        dao.markAsDeleted(packageName, System.currentTimeMillis())
    }

    suspend fun delete(packageName: String) = wrap {
        dao.delete(packageName)
    }

    suspend fun deleteAllByPackageNames(packageNames: List<String>) = wrap {
        dao.deleteAllByPackageNames(packageNames)
    }

    suspend fun makeAllChanges(deleted: List<AppDB>, forUpdate: List<AppDB>, forInsert: List<AppDB>) =
        wrap {

            // All three lists reach the DAO in a single wrapped call rather than as separate
            // calls.
            dao.makeAllChanges(deleted, forUpdate, forInsert)

        }

    suspend fun deleteAll() = wrap {
        dao.deleteAll()
    }
}
