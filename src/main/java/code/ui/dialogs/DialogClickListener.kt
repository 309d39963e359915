/*
 * Routes a click to one of several screens, chosen by the integer type fixed at construction. The
 * held TaggedMarker is cast to the class that goes with that code, so a mismatched pair fails with
 * ClassCastException on click. Codes 0 to 4 each have their own branch, and every other value goes
 * to the optimizing status view's cancel callback.
 */
package code.ui.dialogs

import android.view.View
import code.data.FileMenuAction
import code.databinding.FragmentLockAppsBinding
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_protection.antivirus.AntivirusFragment
import code.ui.widget.file_manager.SelectedFileItemActionMenuView
import code.ui.widget.more.MoreFilePcCardView
import code.ui.widget.optimization.statusView.BaseOptimizingStatusView
import code.utils.interfaces.TaggedMarker

class DialogClickListener(val dialog: TaggedMarker, val type: Int) : View.OnClickListener {
    override fun onClick(view:View) {
        when(type) {
            0 -> {
                (dialog as TextEditDialog).run {
                    val validator = validator
                    // With no validator any text is accepted. When the validator rejects the text,
                    // nothing happens and the dialog stays open.
                    if (validator == null || validator(text)) {
                        hideKeyboard(binding.textInput)
                        textListener?.onConfirmed(this)
                        dismiss()
                    }
                }
            }
            1 -> {
                ((dialog as LockAppsSettingsFragment).binding as FragmentLockAppsBinding).notificationSwitch.performClick()
            }
            2 -> {
                (dialog as AntivirusFragment).presenter.onScanClick()
            }
            3 -> {
                (dialog as SelectedFileItemActionMenuView).onActionClick?.invoke(FileMenuAction.RENAME)
            }
            4 -> {
                (dialog as MoreFilePcCardView).run {
                    // In ON_TERMINATE nothing runs. The other two states run the collapsed or
                    // expanded action if it is set.
                    when(state) {
                        MoreFilePcCardView.Status.ON_START -> collapsedAction
                        MoreFilePcCardView.Status.ON_TERMINATE -> null
                        MoreFilePcCardView.Status.ON_STOP -> expandedAction
                    }
                }?.invoke()
            }
            else -> {
                (dialog as BaseOptimizingStatusView<*>).cancelCallback?.invoke()
            }
        }
    }
}
