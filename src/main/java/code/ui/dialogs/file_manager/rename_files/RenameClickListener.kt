/*
 * OK-button handler for the rename dialog that reads the input and either closes the dialog or
 * asks the presenter to rename.
 */
package code.ui.dialogs.file_manager.rename_files

import android.view.View
import code.databinding.DialogFragmentRenameFilesBinding

class RenameClickListener(
    private val binding: DialogFragmentRenameFilesBinding,
    private val oldFileName: String,
    private val dialog: RenameFilesDialog,
    private val path: String
): View.OnClickListener {

    override fun onClick(view: View?) {
        val newFileName = binding.textInput.text.toString().trim()
        // The input is trimmed before the comparison, so a name that differs only by surrounding
        // spaces counts as unchanged.
        if (newFileName == oldFileName) {
            dialog.closeDialog()
        } else {
            dialog.presenter.onRenamed(path, newFileName)
            dialog.hideKeyboard(dialog.binding.textInput)
        }
    }
}
