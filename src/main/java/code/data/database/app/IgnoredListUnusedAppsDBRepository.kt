/*
 * Runs suspend operations on the ignore list of unused apps by passing each one to the injected
 * DAO inside the `wrap` block inherited from `BaseRepository`. Callers use only this repository
 * and get back whatever `wrap` returns for the DAO's result: row ids, counts of affected rows,
 * rows, or a count.
 */
package code.data.database.app

import code.data.database.BaseRepository

class IgnoredListUnusedAppsDBRepository(private val dao: IgnoredListUnusedAppsDBDao) : BaseRepository() {

    suspend fun insert(db: IgnoreUnusedAppsListDB): Long {
        return wrap {
            dao.insert(db)
        }
    }

    /**
     * This overload takes a list and calls the DAO's `insertAll`, returning a list of ids instead
     * of a single one.
     */
    suspend fun insert(list: List<IgnoreUnusedAppsListDB>): List<Long> {
        return wrap {
            dao.insertAll(list)
        }
    }

    suspend fun delete(db: IgnoreUnusedAppsListDB) : Int {
        return wrap {
            dao.delete(db)
        }
    }

    suspend fun deleteAll() : Int {
        return wrap {
            dao.deleteAll()
        }
    }

    suspend fun deleteAllByPackageNames(packageNames: List<String>) : Int {
        return wrap {
            dao.deleteAllByPackageNames(packageNames)
        }
    }

    suspend fun deleteByPkg(pkgName: String) : Int {
        return wrap {
            dao.deleteByPkg(pkgName)
        }
    }

    suspend fun getAll(): List<IgnoreUnusedAppsListDB> {
        return wrap {
            dao.getAll()
        }
    }

    suspend fun getItemsCount(): Int {
        return wrap {
            dao.getItemsCount()
        }
    }
}
