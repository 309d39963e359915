/*
 * Holds one app's package name with a numeric id, which defaults to zero, under snake_case Gson
 * keys.
 */
package code.data.database.notificaions

import com.google.gson.annotations.SerializedName

data class GroupedNotificationsAppDB(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("package_name")
    var packageName: String = ""
)
