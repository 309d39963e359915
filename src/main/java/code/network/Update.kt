/*
 * Describes an app update parsed by Gson, with version bounds, a URL, a package name and integer
 * codes that the two helpers read as flags.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Update(
    @SerializedName("version")
    var version: Int,

    @SerializedName("version_min")
    var versionMin: Int,

    @SerializedName("version_max")
    var versionMax: Int,

    @SerializedName("url")
    var url: String,

    @SerializedName("type")
    var type: Int,

    @SerializedName("text")
    var text: String,

    @SerializedName("url_is_app")
    var urlIsApp: Int,

    @SerializedName("package")
    var packageName: String
) {

    /**
     * Only type 1 counts as blocking, so 0, 2 or any other value gives false.
     */
    fun isBlocking() = type == 1

    /**
     * True only when urlIsApp equals exactly 1, and any other value gives false.
     */
    fun urlIsPackageName() = urlIsApp == 1
}
