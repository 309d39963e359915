/*
 * Blocking Room DAO for the saveData table: getLockKey returns all rows, while insert and update
 * both resolve conflicts by replacing the row.
 */
package code.data.database.key

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LockKeyDBDao {
    @Query("SELECT * from saveData")
    fun getLockKey(): List<LockKeyDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lockKeyDB: LockKeyDB): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(history: LockKeyDB)
}
