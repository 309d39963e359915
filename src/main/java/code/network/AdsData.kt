/*
 * Holds one ad entry parsed from JSON by Gson, each property bound to the key in its
 * SerializedName; since every property has a default, a key absent from the JSON keeps its zero or
 * empty value.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which is only reached through Gson
 * reflection.
 */
@Keep
data class AdsData(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("banner") var banner: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("cancel") var cancel: String = "",
    @SerializedName("click") var click: String = "",
    @SerializedName("is_app") var isApp: Int = 0,
    @SerializedName("sessions_start") var sessionStart: Int = 0,
    @SerializedName("sessions_duration") var sessionDuration: Long = 0,
    @SerializedName("time_from_start") var timeFromStart: Long = 0,
    @SerializedName("package") var appPackage: String = ""
) {
    /**
     * Any nonzero status counts as active, so 2 gives true and the default 0 gives false.
     */
    val isActive
        get() = status != 0
}
