/*
 * Holds a package name, a count, an optional preview bitmap and an app name, all defaulting to
 * empty or zero.
 */
package code.data

import android.graphics.Bitmap

data class NotificationHistoryGroupModel(
    var packageName: String = "",
    var notificationsCount: Int = 0,
    var preview: Bitmap? = null,
    val appName: String = ""
)
