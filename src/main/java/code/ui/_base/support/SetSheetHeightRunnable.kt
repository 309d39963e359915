/*
 * Makes the sheet's cover image visible and sets its height to baseHeight times ratio.
 */
package code.ui._base.support

import android.view.ViewGroup
import code.utils.extensions.setVisible
class SetSheetHeightRunnable(val sheet: SheetScreen, val baseHeight: Int, val ratio: Double) : Runnable {
    override fun run() {
        sheet.coverImage.setVisible()
        sheet.coverImage.apply {
            // The product is truncated toward zero, e.g. 1000 × 0.355 gives 355.
            val mHeight: Int = (baseHeight * ratio).toInt()
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            // Without MarginLayoutParams the height is left as it was.
            if (layoutParams != null) {
                layoutParams.height = mHeight
                setLayoutParams(layoutParams)
            }
        }
    }
}
