/*
 * Bottom-sheet dialog that asks how to handle an item that already exists at a copy or move
 * target. The caller fills onResult, isFolder and itemName before showing it. setupViews uses
 * isFolder and itemName to build the message, and a single button's listener reads the radio
 * selection and reports it through onResult. With no callback set, the dialog closes itself on
 * resume.
 */
package code.ui.dialogs.file_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.RadioDialogBinding
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedDialogOwner

/**
 * Dialog for resolving file conflicts during copy/move operations.
 */
class ConflictFileDialog : 
    BaseBottomSheetDialog<TypedDialogOwner, RadioDialogBinding>(DialogType.CONFLICT_FILES, true) {

    /** Result callback with action type (1 = skip, 2 = nothing chosen, 3 = overwrite) and a flag that is always true */
    var onResult: ((Int, Boolean) -> Unit)? = null

    /** Whether the conflicting item is a folder */
    var isFolder: Boolean = false

    /** Name of the conflicting item */
    var itemName: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RadioDialogBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_conflict_file, container, false)
        // missingId is set to each id just before its lookup is checked, so a null lookup makes
        // the exception name that first absent view. For example, if the cancel button resolves
        // but the overwrite radio does not, the message carries conflictOverwriteRadioButton.
        var missingId = R.id.cancelButton
        val cancelButton: AppCompatButton? = Y.j(view, R.id.cancelButton)
        if (cancelButton != null) {
            missingId = R.id.conflictOverwriteRadioButton
            val overwriteButton: RadioButton? = Y.j(view, R.id.conflictOverwriteRadioButton)
            if (overwriteButton != null) {
                missingId = R.id.conflictRadioGroup
                val radioGroup: RadioGroup? = Y.j(view, R.id.conflictRadioGroup)
                if (radioGroup != null) {
                    missingId = R.id.conflictSkipRadioButton
                    val skipButton: RadioButton? = Y.j(view, R.id.conflictSkipRadioButton)
                    if (skipButton != null) {
                        missingId = R.id.okButton
                        val okButton: AppCompatButton? = Y.j(view, R.id.okButton)
                        if (okButton != null) {
                            missingId = R.id.titleView
                            val titleView: AppCompatTextView? = Y.j(view, R.id.titleView)
                            if (titleView != null) {
                                // Reached only when all six lookups returned non-null; the root is
                                // cast to LinearLayoutCompat, which throws ClassCastException if
                                // the layout root is another type.
                                return RadioDialogBinding(
                                    view as LinearLayoutCompat,
                                    cancelButton,
                                    overwriteButton,
                                    skipButton,
                                    okButton,
                                    titleView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val dialogRadioBinding = getBinding()

        val messageRes = if (isFolder) {
            R.string.text_folder_already_exists
        } else {
            R.string.text_file_already_exists
        }
        // The chosen string resource is formatted with itemName, which stays an empty string if
        // the caller never set it.
        dialogRadioBinding.textView.text = FileSizeHelper.getFormattedString(messageRes, itemName)

        // Only this button gets a listener here; type 0 makes DialogClickListener read the radios,
        // invoke onResult and dismiss.
        dialogRadioBinding.secondButton.setOnClickListener(
            DialogClickListener(0, this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Dismiss if no callback is set
        if (onResult == null) {
            // onResult lives only in this instance's field and is not written to any Bundle here,
            // so an instance that never received it closes instead of collecting an answer no one
            // receives.
            dismiss()
        }
    }

    override fun getInitialFocusView(): View? = getBinding().firstButton
}
