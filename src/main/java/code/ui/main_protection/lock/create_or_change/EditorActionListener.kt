/*
 * Sends the password typed into the activity's field to the activity's presenter when the soft
 * keyboard's Done action fires.
 */
package code.ui.main_protection.lock.create_or_change

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(private val activity: CreateOrChangeKeyActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false so that the default handling still runs; missing text gives
        // an empty key.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val presenter = activity.getPresenter()
            val key = activity.binding.tietPassword.text?.toString() ?: "";
            presenter.setKey(key)
            return true
        }
        return false
    }
}
