/*
 * One ignored app: an id and package name, stored under the Gson keys id and package_name.
 */
package code.data.database.notificaions

import com.google.gson.annotations.SerializedName

class NotificationsIgnoredAppDb(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("package_name")
    var packageName: String = ""
)
