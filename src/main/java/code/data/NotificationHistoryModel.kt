/*
 * Carries a notification's database id, texts, post time, key and optional preview; every field
 * has a default, so it can be built empty and filled later.
 */
package code.data

import android.graphics.Bitmap

data class NotificationHistoryModel(
    var notificationIdInDB: Long = 0,
    var title: String = "",
    var appName: String = "",
    var packageName: String = "",
    var text: String = "",
    var postTime: Long = 0,
    var notificationId: Int = 0,
    var preview: Bitmap? = null,
    var notificationKey: String = "",
    var hasItemMenu: Boolean = true
)
