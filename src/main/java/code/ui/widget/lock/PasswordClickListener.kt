/*
 * Handles a click by matching the entered text against the key and passing true or false to the
 * callback.
 */
package code.ui.widget.lock

import android.view.View
import android.widget.EditText

class PasswordClickListener(val inputPassword: EditText, val matcher: PasswordTextMatcher, val callBack: (Boolean) -> Unit, val key: String) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        callBack.invoke(PasswordTextMatcher.isPasswordCorrect(key, inputPassword))
    }
}
