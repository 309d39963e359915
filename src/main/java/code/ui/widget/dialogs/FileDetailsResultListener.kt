/*
 * Whatever the Boolean result, tells the fragment's resultCallback, when set, that the launched
 * activity has returned.
 */
package code.ui.widget.dialogs

import androidx.activity.result.ActivityResultCallback

class FileDetailsResultListener(private val fragment: FileDetailsFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        val callback = fragment.resultCallback
        callback?.onActivityReturned()
    }
}
