/*
 * On each global layout pass, reports the sheet root's height to the callback and caches it, but
 * only when nothing is cached yet or the height changed.
 */
package code.ui._base.support

import android.view.ViewTreeObserver

class KeyboardHeightListener(val sheet: SheetScreen, callback: SheetHeightCallback) : ViewTreeObserver.OnGlobalLayoutListener {
    val callback: (Int) -> Unit = callback

    override fun onGlobalLayout() {
        val height = sheet.rootView.height
        val savedHeight = sheet.cutoutHeightValue
        if (savedHeight == null || height != savedHeight) {
            callback(height)
            sheet.setCutoutHeight(height)
        }
    }
}
