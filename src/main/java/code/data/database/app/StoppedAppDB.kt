/*
 * Holds a record of a stopped app whose fields map to snake_case JSON keys through Gson;
 * `dateStopped` defaults to the epoch milliseconds at construction.
 */
package code.data.database.app

import com.google.gson.annotations.SerializedName

data class StoppedAppDB(
        @SerializedName("id")
        var id: Long = 0L,
        @SerializedName("package_name")
        var packageName: String = "",
        @SerializedName("date_stopped")
        var dateStopped: Long = System.currentTimeMillis()
)
