/*
 * Room row for the table "lock", holding one locked app package; an id of 0 lets Room assign a key
 * on insert.
 */
package code.data.database.lock

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "lock")
data class LockDB(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("id")
        var id: Long = 0L,

        @SerializedName("lockedAppPackage")
        var lockedAppPackage: String = ""
)
