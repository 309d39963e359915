/*
 * Routes a view click to one of several unrelated actions, chosen by the integer type given at
 * construction. The target is cast to the class that type expects, so a mismatched type and target
 * pair throws ClassCastException on the click. Types 0 to 5 each expect a fixed class, and any
 * other value treats the target as a TextInputLayout whose password masking is toggled.
 */
package code.ui.dialogs

import android.text.method.PasswordTransformationMethod
import android.view.View
import code.data.FileMenuAction
import code.databinding.FragmentBatteryOperatingModesBinding
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.ui.main_more.settings.antivirus.AntivirusSettingsFragment
import code.ui.widget.file_manager.SelectedFileItemActionMenuView
import code.ui.widget.more.MoreFilePcCardView
import code.utils.interfaces.BoolListener
import code.utils.tools.Tools
import com.google.android.material.textfield.TextInputLayout

// Shared click listener; `type` selects the action performed on `target`
class DialogClickListener2(
    val type: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // Cancels the update dialog, then reports false to its listener; a null listener is
            // skipped by the safe call.
            0 -> (target as AntivirusDBUpdateDialog).apply {
                vCancel()
                (listener as BoolListener?)?.onToggle(false)
            }

            1 -> (target as BaseBottomSheetDialog<*, *>).apply {
                // A failure inside vCancel is logged instead of propagating out of onClick.
                runCatching {
                    vCancel()
                }.onFailure {
                    Tools.logError(TAG, "ERROR!!! vCancel()", it)
                }
            }

            2 -> (target as AntivirusSettingsFragment).presenter.onScanClick()

            3 -> (target as FragmentBatteryOperatingModesBinding).actionPermissionButton.performClick()

            4 -> (target as SelectedFileItemActionMenuView).apply {
                onActionClick?.invoke(FileMenuAction.DELETE)
            }

            5 -> (target as MoreFilePcCardView).apply {
                callback?.invoke()
            }

            else -> (target as TextInputLayout).apply {
                // Cursor position is read before the transformation method is swapped so it can be
                // restored afterwards; without an EditText the whole block exits.
                val selStart = editText?.let {
                    it.selectionEnd
                } ?: return@apply

                if (editText?.transformationMethod is PasswordTransformationMethod) {
                    editText?.transformationMethod = null
                } else {
                    editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                }

                // selectionEnd is -1 when the text has no selection, so restoring is skipped in
                // that case.
                if (selStart >= 0) {
                    editText?.setSelection(selStart)
                }

                // Updates the end icon so its drawable state matches the new masked or visible
                // mode.
                refreshEndIconDrawableState()
            }
        }

    }

}
