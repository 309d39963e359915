/*
 * Handles clicks for several screens, where mode fixes both the type owner is cast to and the
 * action; a mismatched pair fails with ClassCastException. Modes 0 and 1 flip the selection
 * checkbox of an ignored-app or battery-optimization row, and 2 closes an update dialog and
 * signals true. Mode 3 checks an entered secret key before a password reset, 4 and 5 forward to a
 * copy action and a card callback, and any other value works on owner as g.
 */
package code.list.view.ignored_apps

import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileMenuAction
import code.databinding.ViewOptimizationBatteryItemBinding
import code.databinding.RestorePasswordBinding
import code.databinding.ViewIgnoredAppItemBinding
import code.list.view.optimization.OptimizationBatteryItemView
import code.ui.dialogs.DbUpdateDialog
import code.ui.main_protection.lock.restore_password.RestorePasswordActivity
import code.ui.widget.file_manager.SelectedFileItemActionMenuView
import code.ui.widget.more.MoreFilePcCardView
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.BoolListener
import code.utils.tools.Tools
import com.yandex.div.core.view2.errors.g
import com.yandex.div.core.view2.errors.h

// mode picks the owner type and the action of the click
class IgnoredAppClickListener(val mode: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val owner = owner as IgnoredAppView
                val checkBox = (owner.layout as ViewIgnoredAppItemBinding).selectedCheckbox
                val model = owner.model
                // The box is set to the opposite of the model's selected flag, or unchecked when
                // there is no model. The model changes only through whatever listens to the box.
                checkBox.isChecked = if (model == null) false else !model.selected
            }
            1 -> {
                val owner = owner as OptimizationBatteryItemView
                val checkBox = (owner.layout as ViewOptimizationBatteryItemBinding).selectedCheckbox
                val model = owner.model
                checkBox.isChecked = if (model == null) false else !model.selected
            }
            2 -> {
                val owner = owner as DbUpdateDialog
                // The dialog is closed before its listener is told. A null listener skips the
                // call, and a listener that is not a BoolListener fails the cast.
                owner.closeDialog()
                (owner.listener as BoolListener?)?.onToggle(true)
            }
            3 -> {
                val owner = owner as RestorePasswordActivity
                val input = (owner.layout as RestorePasswordBinding).inputSecretKey
                // The text is passed as typed, with no trimming, so surrounding spaces reach
                // isSecretKeyValid.
                val enteredPassword = input.text.toString()
                if (owner.presenter.isSecretKeyValid(enteredPassword)) {
                    (owner.presenter).resetPassword()
                } else {
                    val message = Res.getString(R.string.error_wrong_secret_key)
                    Tools.Static.showToast(message, false)
                }
            }
            4 -> {
                val owner = owner as SelectedFileItemActionMenuView
                owner.onActionClick?.invoke(FileMenuAction.COPY)
            }
            5 -> {
                val owner = owner as MoreFilePcCardView
                owner.onCardClick?.invoke()
            }
            else -> {
                val owner = owner as g
                val errorModel = owner.c
                errorModel.a(h.a(errorModel.g, true, 0, 0, null, null, 30))
            }
        }
    }
}
