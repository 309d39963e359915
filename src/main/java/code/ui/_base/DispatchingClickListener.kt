/*
 * Lets one View.OnClickListener class serve several screens: the kind number given at construction
 * picks the branch, and target is cast to that branch's type when a click arrives. A target of the
 * wrong type for its kind throws ClassCastException on click, and every kind outside 0 to 6 takes
 * the overlay service branch.
 */
package code.ui._base

import android.view.View
import code.ui.dialogs.SimpleDialog
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.ui.widget.file_manager.SelectedFileItemActionMenuView
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.services.OverlayViewService

/** Click listener shared by several screens; [kind] selects the action performed on [target]. */
class DispatchingClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // toolbar navigation icon
                (target as BaseNavActivity<*>).onBackPressed()
            }
            1 -> {
                // SimpleDialog.btnSecondClick()
                val dialog = target as SimpleDialog
                // Dismisses before notifying the listener; any throwable from either step is
                // logged and not rethrown.
                try {
                    dialog.dismiss()
                    dialog.listener?.onTypeAdded(dialog.type)
                } catch (ex: Throwable) {
                    Tools.Static.logE(W1.r(dialog), "ERROR!!! btnSecondClick()", ex)
                }
            }
            2 -> {
                (target as LockAppsSettingsFragment).binding.fingerprintSwitch.performClick()
            }
            3 -> {
                val activity = target as CreateOrChangeKeyActivity
                // Null text is passed on as an empty string.
                activity.getPresenter().setKey(activity.binding.tietPassword.text?.toString() ?: "")
            }
            4 -> {
                (target as SelectedFileItemActionMenuView).hideSheet()
            }
            5 -> {
                (target as AlmostFinishedStatusView).cancelListener?.invoke()
            }
            6 -> {
                // clear the text field
                with(target as com.google.android.material.textfield.c) {
                    i?.let {
                        it.text?.clear()
                        q()
                    }
                }
            }
            else -> {
                // Sends the hide-hint action to the service through its own base context.
                OverlayViewService.startService(
                    (target as OverlayViewService).baseContext,
                    "ACTION_HIDE_HINT_VIEW"
                )
            }
        }
    }
}
