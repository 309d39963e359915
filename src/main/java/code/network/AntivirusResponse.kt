/*
 * Holds one app's scan reply; status falls back to the value of AntivirusAppStatus.STATUS_NO_SCAN,
 * while md5 and packageName are mutable so they can be set after parsing.
 */
package code.network

import androidx.annotation.Keep
import code.data.database.antivirus.AntivirusAppStatus
import com.google.gson.annotations.SerializedName

@Keep
data class AntivirusResponse(
    @SerializedName("status")
    val status: Int = AntivirusAppStatus.STATUS_NO_SCAN.value,
    @SerializedName("threat")
    val threat: String = "",
    @SerializedName("md5")
    var md5: String = "",
    @SerializedName("package_name")
    var packageName: String = ""
)
