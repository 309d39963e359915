package code.network

import com.google.gson.annotations.SerializedName

/**
 * The JSON key vip_month fills vipMonth; type defaults to "vpnPlan".
 */
data class Offer(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: String = "vpnPlan",
    @SerializedName("store_id") val storeId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("vip_month") val vipMonth: Int = 0,
    @SerializedName("price") val price: Double = 0.0
)
