/*
 * a and c are cast on each run, so a must be a View and c a Context. Focus is requested first
 * because showSoftInput works on the view that has focus, and flag 0 asks for the keyboard with no
 * extra flags.
 */
package androidx.appcompat.app

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Mode 3: focuses the input a and shows the keyboard for it, using the input method service of c.
 */
class A(private val a: Any, private val b: Int, private val c: Any) : Runnable {
    override fun run() {
        val input = a as View
        input.requestFocus()
        val imm = (c as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, 0)
    }
}
