/*
 * Holds one captured status-bar notification as a record whose fields serialize under fixed Gson
 * keys, and converts between platform notifications and the app's history model. A record is built
 * from a StatusBarNotification by copying its identity fields and six text extras, then turned
 * into a NotificationHistoryModel for display. The companion holds both conversions, so no shared
 * state or call order is involved.
 */
package code.data.database.notificaions

import android.app.Notification
import android.service.notification.StatusBarNotification
import code.data.NotificationHistoryModel
import code.utils.tools.AppInfoCache
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (0 or an empty string), so a record is never null-filled; the
 * SerializedName keys keep the JSON names fixed even if properties are renamed.
 */
data class NotificationsHistoryDB (
    @SerializedName("id")var id: Long = 0,
    @SerializedName("post_time")var postTime: Long =  0,
    @SerializedName("package_name")var packageName: String = "",
    @SerializedName("app_name")var appName: String = "",

    @SerializedName("title")var title: String = "",
    @SerializedName("text")var text: String = "",
    @SerializedName("text_big")var textBig: String = "",
    @SerializedName("text_info")var textInfo: String = "",
    @SerializedName("text_sub")var textSub: String = "",
    @SerializedName("text_summary")var textSummary: String = "",

    @SerializedName("notification_id")var notificationId: Int = 0,
    @SerializedName("notification_key")var notificationKey: String = "",
){
    companion object {
        /**
         * The id is not set here and stays 0, so a freshly built record carries no database id
         * until one is assigned elsewhere.
         */
        fun fromStatusBarNotification(sbn: StatusBarNotification) : NotificationsHistoryDB {
            val packageName = sbn.packageName
            val appName = AppInfoCache.getAppName(sbn.packageName, null)
            val postTime = sbn.postTime
            val notificationId = sbn.id
            val notificationKey = sbn.key
            // Bundle.getCharSequence returns the "" default when the extra is absent or null, so
            // toString never runs on null; a notification with only a title yields text "".
            val title = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE, "").toString()
            val text = sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT, "").toString()
            val textBig = sbn.notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT, "").toString()
            val textInfo = sbn.notification.extras.getCharSequence(Notification.EXTRA_INFO_TEXT, "").toString()
            val textSub= sbn.notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT, "").toString()
            val textSummary = sbn.notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT, "").toString()
            return NotificationsHistoryDB(
                postTime = postTime,
                packageName = packageName,
                appName = appName,
                title = title,
                text = text,
                textBig = textBig,
                textInfo = textInfo,
                textSub = textSub,
                textSummary = textSummary,
                notificationId = notificationId,
                notificationKey = notificationKey,
            )
        }

        /**
         * Declared inside the companion, this extension is only callable where companion members
         * are in scope; textBig, textInfo, textSub and textSummary are dropped, and id is carried
         * as notificationIdInDB.
         */
        fun NotificationsHistoryDB.toNotificationHistoryModel(): NotificationHistoryModel {
            return NotificationHistoryModel(
                title = this.title,
                text = this.text,
                notificationIdInDB = this.id,
                postTime = this.postTime,
                packageName = this.packageName,
                appName = this.appName,
                notificationId = this.notificationId,
                notificationKey = this.notificationKey
            )
        }
    }
}
