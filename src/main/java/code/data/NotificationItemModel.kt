/*
 * Per-app notification entry: package, optional preview bitmap, and mutable grouped, selected,
 * hidden and enabled flags, all defaulting to empty or false.
 */
package code.data

import android.graphics.Bitmap

data class NotificationItemModel(
    val appName: String = "",
    var packageName: String = "",
    var preview: Bitmap? = null,
    var isGrouped: Boolean = false,
    var isSelected: Boolean = false,
    var isHidden: Boolean = false,
    var isEnabled: Boolean = false
)
