/*
 * Defines a Room row in table "saveData", also mapped by Gson under the same names, holding one
 * id, a key type and three string keys.
 */
package code.data.database.key

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Room and
 * Gson can use.
 */
@Entity(tableName = "saveData")
class LockKeyDB(
    @PrimaryKey
    @ColumnInfo("id")
    @SerializedName("id")
    var id: Long = 0,

    @ColumnInfo(name = "keyType")
    @SerializedName("keyType")
    var keyType: Int = 0,

    @ColumnInfo(name = "graphKey")
    @SerializedName("graphKey")
    var graphKey: String = "",

    @ColumnInfo(name = "passwordKey")
    @SerializedName("passwordKey")
    var passwordKey: String = "",

    @ColumnInfo(name = "errorScreenKey")
    @SerializedName("errorScreenKey")
    var errorScreenKey: String = ""
)
