/*
 * Manages the loading dialog of a DialogOwner through the shared helper functions in its
 * companion. showDialog builds a new LoadingDialog, shows it on the owner's transaction and stores
 * it with setProgressDialog. hideDialog dismisses the stored dialog and clears it.
 */
package code.utils.interfaces

import android.os.Bundle

import code.ui.dialogs.LoadingDialog

interface DialogOwner : DialogHost {

    fun getProgressDialog() : LoadingDialog?
    fun setProgressDialog(dialog: LoadingDialog?)
    fun showProgress(text: String)
    fun dismissProgress()
    companion object Helper {
        // When getTransaction returns null, nothing is shown and the stored progress dialog is set
        // to null.
        fun showDialog(target: DialogOwner, text: String?) {
            val fm = target.getTransaction()
            var dialog: LoadingDialog? = null
            if (fm != null) {
                // This reads getDialog from DialogHost, not getProgressDialog, and dismisses
                // whatever that returns before the new dialog replaces it.
                val oldDialog = target.getDialog()
                try {
                    oldDialog?.dismiss()
                } catch (th: Throwable) {}
                dialog = LoadingDialog()
                try {
                    val args = Bundle()
                    // A null or empty text leaves the args bundle without EXTRA_TEXT.
                    if (!text.isNullOrEmpty()) {
                        args.putString("EXTRA_TEXT", text)
                    }
                    dialog.setArgs(args)
                } catch (th: Throwable) {}
                dialog.show(target, fm)
            }
            target.setProgressDialog(dialog)
        }

        // Any exception from dismiss is swallowed, so the stored dialog is always cleared.
        fun hideDialog(target: DialogOwner) {
            val oldDialog = target.getProgressDialog()
            if (oldDialog != null) {
                try {
                    oldDialog.dismiss()
                } catch (th: Throwable) {}
            }
            target.setProgressDialog(null)
        }
    }


}
