/*
 * Pairs an id with a package name, read and written by Gson under snake_case keys.
 */
package code.data.database.app

import com.google.gson.annotations.SerializedName

class IgnoreUnusedAppsListDB(
        @SerializedName("id") var id: Long = 0,
        @SerializedName("package_name") var packageName: String = ""
)
