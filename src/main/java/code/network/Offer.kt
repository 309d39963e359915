package code.network

import com.google.gson.annotations.SerializedName

/**
 * The JSON key vip_month fills vipDays; type defaults to "vpnPlan".
 */
data class Offer(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: String = "vpnPlan",
    @SerializedName("store_id") val storeId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("vip_month") val vipDays: Int = 0,
    @SerializedName("price") val price: Double = 0.0
)
