/*
 * Room DAO for the apps table. Its suspend queries read, insert, update and delete AppDB rows,
 * remove or soft-delete rows by package_name, and batch edits into one transaction.
 */
package code.data.database.app

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface AppDBDao {
    @Query("SELECT * FROM apps")
    suspend fun getAll(): List<AppDB>

    /**
     * Orders rows by md5 string length, longest first, so rows with a computed checksum come
     * before rows with a blank md5.
     */
    @Query("SELECT * FROM apps order by length(md5) desc")
    suspend fun getAllApps(): List<AppDB>
    @Query("SELECT * FROM apps order by length(md5) desc")
    suspend fun getAllForAntivirus(): List<AppDB>

    /**
     * Sorts by the md5 text itself, in descending order, not by its length.
     */
    @Query("SELECT * FROM apps order by md5 desc")
    suspend fun getAllFakeForAntivirus(): List<AppDB>

    @Query("DELETE FROM apps")
    suspend fun deleteAll(): Int

    @Query("SELECT package_name FROM apps WHERE system=:system")
    suspend fun getAppPackagesForAntivirus(system: Int): List<String>

    @Insert
    suspend fun insert(app: AppDB): Long

    @Insert
    suspend fun insertAll(apps: List<AppDB>)

    @Update
    suspend fun update(app: AppDB)

    @Update
    suspend fun updateAll(apps: List<AppDB>)

    @Delete
    suspend fun delete(app: AppDB): Int

    @Delete
    suspend fun deleteAll(apps: List<AppDB>)

    @Query("DELETE FROM apps WHERE package_name IN (:apps)")
    suspend fun deleteAllByPackageNames(apps: List<String>): Int

    /**
     * Soft delete: a nonzero date makes AppDB.isDeleted true for every row with this package name.
     */
    @Query("UPDATE apps SET date_deleted =:dateDeleted WHERE package_name=:packageName")
    suspend fun markAsDeleted(packageName: String, dateDeleted: Long)

    @Query("DELETE FROM apps WHERE package_name=:packageName")
    suspend fun delete(packageName: String): Int

    /**
     * Runs the deletes, updates and inserts in one transaction, so a failure in any step rolls
     * back all three.
     */
    @Transaction
    suspend fun makeAllChanges(toDelete: List<AppDB>, toUpdate: List<AppDB>, toInsert: List<AppDB>){
        deleteAll(toDelete)
        updateAll(toUpdate)
        insertAll(toInsert)
    }

}
