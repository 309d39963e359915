/*
 * Holds one options menu row: title, optional icon and optional switch default.
 */
package code.data

import android.graphics.drawable.Drawable

data class OptionsMenuItemData (
    val title: String,
    val icon: Drawable?,
    val switchDef: Boolean?
)
