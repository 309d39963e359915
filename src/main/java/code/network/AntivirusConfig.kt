/*
 * Carries antivirus scan limits and timing settings from JSON; the Kotlin defaults of 86400 and
 * 18000 apply when their keys are absent, and trusted_antiviruses stays null unless sent.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AntivirusConfig(
    /**
     * Макимально максимальное количество запросов для http://virustotal.com
     * */
    @SerializedName("max_count_requests_on_virustotal")
    var maxCountRequestsOnVirustotal: Int = 0,

    @SerializedName("time_rescan_antivirus")
    var timeRescanAntivirus: Long = 86400L,

    @SerializedName("trusted_antiviruses")
    val trustedAntiviruses: String? = null,

    @SerializedName("time_for_can_scan_antivirus")
    var timeForCanScanAntivirus: Long = 18000L,

    @SerializedName("time_for_need_scan_antivirus")
    var timeForNeedScanAntivirus: Long = 86400L
)
