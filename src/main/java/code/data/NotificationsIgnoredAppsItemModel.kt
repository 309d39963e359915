/*
 * Selectable app entry keyed by package name, with an optional name and preview bitmap.
 */
package code.data

import android.graphics.Bitmap

data class NotificationsIgnoredAppsItemModel(
    var packageName: String,
    var name: String = "",
    var selected: Boolean = false,
    var preview: Bitmap? = null
)
