/*
 * Toggles the vertical placement of a toast icon inside a RelativeLayout, based on the number of
 * lines beyond the first.
 */
package code.utils

import android.view.View
import android.widget.RelativeLayout

object ToastViewUtils {

    /** A one-line message centres the icon beside it; a longer one keeps the icon at the top. */
    @JvmStatic
    fun applyLineCount(icon: View, extraLines: Int) {
        // Other kinds of layout params are left untouched.
        val params = icon.layoutParams as? RelativeLayout.LayoutParams ?: return
        if (extraLines > 0) {
            // The opposite rule is removed first so the two never apply together.
            params.removeRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
        }
        // Assigning the params again makes the view request a new layout.
        icon.layoutParams = params
    }
}
