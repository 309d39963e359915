/*
 * Holds one status-bar notification as a flat record whose fields carry Gson serialized names,
 * with conversions on both sides. fromStatusBarNotification builds a record from a live
 * StatusBarNotification. toNotificationHistoryModel turns a stored record into the history model,
 * looking up the app name through AppInfoCache.
 */
package code.data.database.notificaions

import android.app.Notification
import android.service.notification.StatusBarNotification

import code.data.NotificationHistoryModel
import code.utils.tools.AppInfoCache

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the factories can name only the fields they fill; a record
 * built from a notification keeps id at 0.
 */
data class LastNotificationsDB(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("post_time")
        var postTime: Long = 0,

        @SerializedName("package_name")
        var packageName: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("text")
        var text: String = "",

        @SerializedName("text_big")
        var textBig: String = "",

        @SerializedName("text_info")
        var textInfo: String = "",

        @SerializedName("text_sub")
        var textSub: String = "",

        @SerializedName("text_summary")
        var textSummary: String = "",

        @SerializedName("notification_id")
        var notificationId: Int = 0,

        @SerializedName("notification_key")
        var notificationKey: String = ""
) {
    companion object {
        /**
         * Being an extension declared in the companion, it is only in scope where the companion's
         * members are. It copies title and text only, so the big, info, sub and summary texts are
         * dropped.
         */
        fun LastNotificationsDB.toNotificationHistoryModel() = NotificationHistoryModel(
                notificationIdInDB = id,
                title = title,
                text = text,
                appName = AppInfoCache.getAppName(packageName, null),
                packageName = packageName,
                postTime = postTime,
                notificationId = notificationId,
                notificationKey = notificationKey,
        )

        /**
         * Each text extra is read with an empty-string fallback and then converted with toString,
         * so a missing extra becomes an empty string rather than null.
         */
        fun fromStatusBarNotification(sbn: StatusBarNotification) = LastNotificationsDB(
                packageName = sbn.packageName,
                postTime = sbn.postTime,
                notificationId = sbn.id,
                notificationKey = sbn.key,

                title = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE, "").toString(),
                text = sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT, "").toString(),
                textBig = sbn.notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT, "").toString(),
                textInfo = sbn.notification.extras.getCharSequence(Notification.EXTRA_INFO_TEXT, "").toString(),
                textSub = sbn.notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT, "").toString(),
                textSummary = sbn.notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT, "").toString()
        )
    }
}
