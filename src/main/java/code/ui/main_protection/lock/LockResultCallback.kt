/*
 * Routes an activity result to one of two receivers, chosen by an integer type fixed at
 * construction; target and data are cast without checks, so a mismatched pair throws
 * ClassCastException.
 */
package code.ui.main_protection.lock

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import code.ui.widget.dialogs.FileDetailsFragment
import code.utils.tools.Tools

class LockResultCallback(private val type: Int, private val target: Any?) :
    ActivityResultCallback<Any> {
    override fun onActivityResult(data: Any) {
        // Type 0 passes the result code and intent to LockActivity; any other type copies the
        // contract's executed flag onto the fragment's module, and does nothing when that module
        // is null.
        when (type) {
            0 -> {
                (data as ActivityResult).let {
                    (target as LockActivity).onRestoreResult(
                        it.resultCode,
                        it.data
                    )
                }
            }
            else -> {
                (data as Tools.ActionContract.Output).let {
                    (target as FileDetailsFragment).module?.let { module ->
                        module.hasUpdatedResult = it.isExecuted
                    }
                }
            }
        }
    }
}
