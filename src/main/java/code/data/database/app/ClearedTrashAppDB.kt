/*
 * Gson-mapped cleared-trash record; dateAdded defaults to the creation time in epoch milliseconds,
 * and id defaults to zero.
 */
package code.data.database.app

import com.google.gson.annotations.SerializedName

data class ClearedTrashAppDB(
    @SerializedName("id")
    var id: Long = 0L,

    @SerializedName("package_name")
    var packageName: String = "",

    @SerializedName("date_added")
    var dateAdded: Long = System.currentTimeMillis()
)
