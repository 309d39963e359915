/*
 * Opens the soft keyboard whenever the watched view gains focus. The InputMethodManager is looked
 * up on the first focus gain and kept in the shared reference, so later focus gains reuse it;
 * losing focus does nothing.
 */
package code.ui.widget.lock

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import code.utils.tools.Tools
import kotlin.jvm.internal.Ref

class FocusKeyboardListener(val imm: Ref.ObjectRef<InputMethodManager?>, val context: Context?, val unlockView: UnlockView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (imm.element == null) {
                imm.element = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            imm.element?.showSoftInput(v, 0)
            Tools.Static.v(unlockView.getTAG(), "requestFocus")
        }
    }
}
