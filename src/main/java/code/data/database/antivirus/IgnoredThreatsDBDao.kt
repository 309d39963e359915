/*
 * Declares reads, upserts and deletes on ignore_table, whose rows pair a threat type code with an
 * object id. Every call suspends and returns either rows or affected-row counts.
 */
package code.data.database.antivirus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IgnoredThreatsDBDao {
    @Query("SELECT * FROM ignore_table")
    suspend fun getAll(): List<IgnoredThreatsDB>

    /**
     * Matches any of the given type codes; for example, [101, 105] returns rows of both types.
     */
    @Query("SELECT * FROM ignore_table WHERE type IN (:types)")
    suspend fun getAllByType(types: List<Int>): List<IgnoredThreatsDB>

    @Query("SELECT * FROM ignore_table WHERE object_id = :objectId")
    suspend fun getAllById(objectId: String): List<IgnoredThreatsDB>

    /**
     * LIMIT 1 makes the result a single row, or null when nothing matches.
     */
    @Query("SELECT * FROM ignore_table WHERE type = :type AND object_id = :objectId LIMIT 1")
    suspend fun get(type: Int, objectId: String): IgnoredThreatsDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: IgnoredThreatsDB): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(objs: List<IgnoredThreatsDB>): List<Long>

    @Query("DELETE FROM ignore_table WHERE type = :type AND object_id = :objectId")
    suspend fun delete(type: Int, objectId: String): Int

    @Query("DELETE FROM ignore_table WHERE object_id = :objectId")
    suspend fun delete(objectId: String): Int

    /**
     * Removes the rows of all listed object ids in one statement and returns how many were
     * removed.
     */
    @Query("DELETE FROM ignore_table WHERE object_id IN (:packageNames)")
    suspend fun deleteAllByPackageNames(packageNames: List<String>): Int

    @Query("DELETE FROM ignore_table")
    suspend fun deleteAll(): Int
}
