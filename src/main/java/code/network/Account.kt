/*
 * Holds the signed-in account as Gson maps it from JSON keys, with empty or zero defaults for
 * absent fields. It also derives VPN and ad status from the account stored in AppSettings.
 */
package code.network

import androidx.annotation.Keep

import code.utils.AppSettings

import com.google.gson.annotations.SerializedName

@Keep
data class Account(
        @SerializedName("access_token") var serverToken: String = "",
        @SerializedName("email") val email: String = "",
        @SerializedName("avatar") var avatar: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("language_code") val languageCode: String = "",
        @SerializedName("time_zone") var timeZone: Int = 0,
        @SerializedName("vpn_plan_offer_id") var vpnPlanOfferId: Int = 0,
        @SerializedName("vpn_plan_exp_date") var vpnPlanExpDate: Long = 0
) {

    fun isBuyVpnBefore(): Boolean {
        // Any positive offer id counts as a past purchase, and the default 0 means none.
        return vpnPlanOfferId > 0
    }

    companion object {
        fun isVpnActive(): Boolean {
            val account = AppSettings.account
            // Both tests must hold: a past purchase, and an expiry later than now in epoch
            // milliseconds.
            return account.isBuyVpnBefore() && account.vpnPlanExpDate > System.currentTimeMillis()
        }

        fun isAdsDisabled(): Boolean = AppSettings.SettingKey.PURCHASED_DISABLE_ADS.value(false) || isVpnActive()
    }
}
