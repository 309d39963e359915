/*
 * Submits the password when the keyboard reports IME_ACTION_DONE: the entered text is matched
 * against the key and the outcome goes to the callback. Returning true consumes that action; every
 * other action returns false.
 */
package code.ui.widget.lock

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

class PasswordEditorActionListener(val inputPassword: EditText, val matcher: PasswordTextMatcher, val callBack: (Boolean) -> Unit, val key: String) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            result = true
            callBack.invoke(PasswordTextMatcher.isPasswordCorrect(key, inputPassword))
        }
        return result
    }
}
