/*
 * Ignored-app row state: package, name, mutable selection and an optional preview.
 */
package code.list.item

import android.graphics.Bitmap

data class IgnoredAppsListItemModel(
    val packageName: String,
    val name: String,
    var selected: Boolean,
    var preview: Bitmap? = null
)
