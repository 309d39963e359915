/*
 * Passes the Boolean activity result to the fragment's resultCallback as onPermissionResult. It is
 * dropped while that callback is null.
 */
package code.ui.widget.dialogs

import androidx.activity.result.ActivityResultCallback

class FileDetailsToggleListener(private val fragment: FileDetailsFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        val callback = fragment.resultCallback
        callback?.onPermissionResult(result)
    }
}
