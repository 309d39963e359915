/*
 * On a click, checks the typed text against the key and passes the boolean result to the callback.
 */
package code.ui.widget.lock

import android.view.View
import android.widget.EditText

class ErrorClickListener(val inputPassword: EditText, val callBack: (Boolean) -> Unit, val matcher: PasswordTextMatcher, val key: String) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        callBack.invoke(PasswordTextMatcher.isPasswordCorrect(key, inputPassword))
    }
}
