/*
 * Shows the sheet overlay and fades it as fraction grows: alpha is 1 at 0, 0.5 at 0.125, and 0
 * from 0.25 up.
 */
package code.ui._base.support

import android.view.View
import kotlin.math.max

class SetSheetAlphaRunnable(val sheet: SheetScreen, val fraction: Float) : Runnable {
    override fun run() {
        if (sheet.overlayView.visibility == View.GONE) {
            sheet.overlayView.visibility = View.VISIBLE
        }
        sheet.overlayView.alpha = max(0.0f, (1 - (4 * fraction)))
    }
}
