/*
 * A bottom sheet dialog that asks for one line of text, used through show with a file-name
 * validator. show sets the title, hint, validator and a listener whose callback receives trimmed
 * text, then displays the dialog through the parent's fragment manager. While the dialog is open,
 * a text watcher copies each edit into text. OK goes through DialogClickListener code 0, which
 * validates text, hides the keyboard, calls onConfirmed and dismisses. Cancelling calls
 * onCancelled instead.
 */
package code.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.FormViewBinding
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedDialogOwner
import code.utils.storage.extensions.showKeyboard
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives the confirmed text.
 */
typealias TextCallback = (String)->Unit
class TextEditDialog: BaseBottomSheetDialog<TypedDialogOwner, FormViewBinding>(DialogType.NONE, true) {

    val defaultText: String = ""

    /**
     * Mirrors the input field and is updated by the watcher on every edit. OK validates and
     * confirms this value, not the field itself.
     */
    var text: String = ""

    interface Listener {
        fun onConfirmed(dialog: TextEditDialog)
        fun onCancelled(dialog: TextEditDialog)
    }

    /**
     * Adapts plain callbacks to Listener. The text callback arrives as a TrimmedTextCallback, so
     * confirmed text is trimmed, and a null cancelCallback makes cancelling a no-op.
     */
    class CallbackListener(textCallback: TrimmedTextCallback, val cancelCallback: (()->Unit)?): Listener{
        val textCallback: TextCallback = textCallback

        override fun onConfirmed(dialog: TextEditDialog) {
            textCallback.invoke(dialog.text)
        }
        override fun onCancelled(dialog: TextEditDialog) {
            cancelCallback?.invoke()
        }
    }

    var title: String = ""
    var hint: String = ""
    var textListener: Listener? = null

    /**
     * Null means OK accepts any text.
     */
    var validator: ((String) -> Boolean)? = null

    companion object: TaggedMarker {

        override fun getTAG(): String = W1.r(this)

        fun show(parent: TypedDialogOwner, currentPath: String, title: String, hint: String, callback: TextCallback) {
            val validator = FileNameValidator(currentPath)
            val trimmedTextCallback = TrimmedTextCallback(callback)
            // With no fragment manager nothing is shown, and any exception while configuring or
            // showing is swallowed by runCatching.
            val fragmentManager = parent.getTransaction() ?: return
            val dialog = TextEditDialog()
            runCatching {
                dialog.title = title
                dialog.hint = hint
                dialog.textListener = CallbackListener(trimmedTextCallback, null)
                dialog.validator = validator
                dialog.show(parent, fragmentManager)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FormViewBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_text_edit, container, false)
        // missingId records the id under check, so the exception names the first view that came
        // back null.
        var missingId = R.id.cancelButton
        run {
            val cancelButton = Y.j(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.okButton
            val okButton = Y.j(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.textInput
            val textInput = Y.j(view, missingId) as TextInputEditText? ?: return@run
            missingId = R.id.textInputLayout
            val textInputLayout = Y.j(view, missingId) as TextInputLayout? ?: return@run
            missingId = R.id.titleView
            val titleView = Y.j(view, missingId) as AppCompatTextView? ?: return@run
            // The root is cast directly, so a layout whose root is not a LinearLayoutCompat throws
            // ClassCastException.
            return FormViewBinding(view as LinearLayoutCompat, cancelButton, okButton, textInput, textInputLayout, titleView)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getCancelButton(): View = binding.cancelButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding) {
            titleView.text = title
            textInputLayout.hint = hint
            defaultText.let {
                // The text is set before the watcher is attached, so text keeps its old value
                // until the user edits.
                textInput.setText(it)
                textInput.addTextChangedListener(object : TextWatcher{
                    // A null Editable becomes an empty string, so text is never null.
                    override fun afterTextChanged(s: Editable?) { this@TextEditDialog.text = s?.toString() ?: "" }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
            okButton.setOnClickListener(DialogClickListener(this@TextEditDialog, 0))
        }
        val formBinding = binding
        getTAG()
        // The keyboard is requested only when the view and its context exist.
        this.view?.context?.showKeyboard(formBinding.textInput)
    }

    /**
     * Runs only on cancellation, such as back or an outside tap. The OK path dismisses instead,
     * which does not call onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        textListener?.onCancelled(this)
        hideKeyboard(binding.textInput)
        super.onCancel(dialog)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The dialog dismisses itself only when no listener is set. With a listener, the outcome
        // is left to the base back handling.
        if (textListener == null) dismiss()
    }

}
