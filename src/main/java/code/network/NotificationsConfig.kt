/*
 * Holds notification timing settings that Gson fills from the JSON keys named in @SerializedName,
 * while @Keep stops the fields from being stripped or renamed so those keys still match.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Defaults are 150, 240 (4 * 60) and 180 (3 * 60) for the periodical timings and 4320 for
 * retention.
 */
@Keep
data class NotificationsConfig(
        @SerializedName("time_show_next_periodical_notif")
        var timeShowNextPeriodicalNotification: Int = 150,

        @SerializedName("time_show_periodical_notif_after_action")
        val timeShowPeriodicalNotificationAfterAction: Int = 4 * 60,

        @SerializedName("time_show_periodical_notif_after_session")
        val timeShowPeriodicalNotificationAfterSession: Int = 3 * 60,

        @SerializedName("time_start_show_retention_notif")
        val timeStartShowRetentionNotification: Int = 4320
)
