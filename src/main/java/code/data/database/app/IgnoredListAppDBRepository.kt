/*
 * Exposes suspend operations on the ignored-app table, forwarding each call to the matching
 * IgnoredListAppDBDao method through the inherited wrap helper and returning the DAO's result.
 */
package code.data.database.app

import code.data.database.BaseRepository

class IgnoredListAppDBRepository(private val dao: IgnoredListAppDBDao) : BaseRepository() {

    suspend fun insert(app: IgnoredListAppDB): Long = wrap {
        dao.insert(app)
    }

    /**
     * Returns the List<Long> that dao.insertAll gives for the list of apps.
     */
    suspend fun insert(apps: List<IgnoredListAppDB>): List<Long> = wrap {
        dao.insertAll(apps)
    }

    suspend fun delete(app: IgnoredListAppDB): Int = wrap {
        dao.delete(app)
    }

    suspend fun deleteAll(): Int = wrap {
        dao.deleteAll()
    }

    /**
     * Removes rows for the given package names in one DAO call and returns the count the DAO
     * reports.
     */
    suspend fun deleteAllByPackageNames(packageNames: List<String>): Int = wrap {
        dao.deleteAllByPackageNames(packageNames)
    }

    suspend fun deleteByPkg(pkgName: String): Int = wrap {
        dao.deleteByPkg(pkgName)
    }

    suspend fun getAll(): List<IgnoredListAppDB> = wrap {
        dao.getAll()
    }

    suspend fun getItemsCount(): Int = wrap {
        dao.getItemsCount()
    }

}
