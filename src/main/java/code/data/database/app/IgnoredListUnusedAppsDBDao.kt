/*
 * Room DAO for the ignored_list_unused_apps table. It offers replacing inserts that return row
 * ids, and entity delete and update matched by primary key. It also deletes by one package name,
 * by a list of names or all rows, and provides an id-ordered read and a row count.
 */
package code.data.database.app

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface IgnoredListUnusedAppsDBDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(app: IgnoreUnusedAppsListDB): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(apps: List<IgnoreUnusedAppsListDB>): List<Long>

    @Delete
    suspend fun delete(app: IgnoreUnusedAppsListDB): Int

    @Update
    suspend fun update(item: IgnoreUnusedAppsListDB): Int

    @Query("DELETE FROM ignored_list_unused_apps WHERE package_name=:pkgName")
    suspend fun deleteByPkg(pkgName: String): Int

    @Query("DELETE FROM ignored_list_unused_apps")
    suspend fun deleteAll(): Int

    /**
     * Room expands :packageNames into one bound placeholder per list element at call time.
     */
    @Query("DELETE FROM ignored_list_unused_apps WHERE package_name IN (:packageNames)")
    suspend fun deleteAllByPackageNames(packageNames: List<String>): Int

    @Query("SELECT * FROM ignored_list_unused_apps ORDER BY id ASC")
    suspend fun getAll(): List<IgnoreUnusedAppsListDB>

    @Query("SELECT COUNT(*) FROM ignored_list_unused_apps")
    suspend fun getItemsCount(): Int
}
