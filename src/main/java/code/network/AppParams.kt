/*
 * Gson-mapped remote configuration that groups update, ad, rating and notification settings with
 * two nullable Long time limits. The app list in ourApps arrives as a JSON-array string and is
 * parsed on each read of ourAppsList.
 */
package code.network

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * update and both time fields have no defaults, so there is no no-arg constructor, and Gson may
 * create the object without running the defaults.
 */
@Keep
data class AppParams(
    @SerializedName("update")
    val update: Update?,
    @SerializedName("ads_start")
    val ads: AdsData? = null,
    @SerializedName("packages_for_delete")
    val packagesForDelete: String? = null,
    @SerializedName("rating")
    var rating: RatingConfig? = null,
    @SerializedName("our_apps")
    val ourApps: String? = null,
    @SerializedName("ads_google")
    val googleAds: GoogleAds? = null,
    @SerializedName("time_show_analysis_for_load_ad")
    var maxTimeShowAnalysisForLoadAd: Long?,
    @SerializedName("time_show_analysis_for_load_ad_from_notif")
    var maxTimeShowAnalysisForLoadAdFromNotif: Long?,
    @SerializedName("notifications")
    var notifications: NotificationsConfig? = null,
) {
    /**
     * The empty companion gives extension functions an AppParams.Companion receiver.
     */
    companion object;

    // Parses the JSON array in ourApps; an empty list when absent or malformed
    val ourAppsList: List<String> get() = ourApps?.let {
        // For example, ["a","b"] yields [a, b], and a literal null makes toList throw, which is
        // caught here.
        runCatching { Gson().fromJson(it, Array<String>::class.java).toList() }.getOrDefault(emptyList())
    } ?: emptyList()
}
