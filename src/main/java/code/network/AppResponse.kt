/*
 * Gson-mapped description of one app with an id, key, name, image, label, URL and localization
 * codes. Every field has a default, so a missing key keeps that default.
 */
package code.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AppResponse(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("img")
    val img: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("localization")
    val localization: List<String> = listOf(),
)
