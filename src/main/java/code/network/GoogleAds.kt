/*
 * Gson-mapped ad settings with a start day, an interstitial status code, and install sources and
 * blocked countries kept as JSON-array strings that default to "[]".
 */
package code.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GoogleAds(
    @SerializedName("start_day")
    var startDay: Int = 0,
    @SerializedName("true_actions_interstitial_ad_status")
    var trueActionInterstitialAdStatus: Int = 4,
    @SerializedName("verified_install_sources")
    val verifiedInstallSources: String? = "[]",
    @SerializedName("blocked_countries")
    val blockedCountries: String? = "[]"
) {
    /**
     * Only 0 turns this off, so the default 4 counts as on.
     */
    fun isOnTrueActionInterstitialAd(): Boolean = trueActionInterstitialAdStatus != 0
}
