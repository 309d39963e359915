/*
 * Room DAO for the rtp table: it reads all rows or those whose date is strictly after a given
 * time, inserts with replace on conflict, and deletes by object_id or entirely, returning
 * removed-row counts.
 */
package code.data.database.antivirus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RtpDBDao {
    @Query("SELECT * FROM rtp")
    suspend fun getAll(): List<RtpDB>

    @Query("SELECT * FROM rtp WHERE date > :time")
    suspend fun getFromTime(time: Long): List<RtpDB>

    /**
     * Non-suspending twin of getFromTime; it blocks the calling thread until the query returns.
     */
    @Query("SELECT * FROM rtp WHERE date > :time")
    fun getFromTimeSync(time: Long): List<RtpDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rtpDB: RtpDB): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<RtpDB>): List<Long>

    @Query("DELETE FROM rtp WHERE object_id = :packageName")
    suspend fun delete(packageName: String): Int

    @Query("DELETE FROM rtp")
    suspend fun deleteAll(): Int
}
