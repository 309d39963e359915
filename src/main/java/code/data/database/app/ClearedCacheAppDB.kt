/*
 * Holds an id, a package name and an added time, each mapped by Gson to a snake_case JSON key.
 */
package code.data.database.app

import com.google.gson.annotations.SerializedName

data class ClearedCacheAppDB(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("package_name")
    var packageName: String = "",

    @SerializedName("date_added")
    var dateAdded: Long = System.currentTimeMillis(),
)
