/*
 * When the keyboard's Done action fires, checks the typed text against the key and reports the
 * result to the callback; it returns true only then, so other actions keep their default handling.
 */
package code.ui.widget.lock

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

class ErrorEditorActionListener(val inputPassword: EditText, val callBack: (Boolean) -> Unit, val matcher: PasswordTextMatcher, val key: String) :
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
