/*
 * Gson-mapped pair holding an app's package identifier and display name.
 */
package code.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoResponse(
    @SerializedName("packageApp")
    val packageApp: String,
    @SerializedName("name")
    val name: String,
)
