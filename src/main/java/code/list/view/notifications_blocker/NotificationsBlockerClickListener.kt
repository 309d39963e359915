/*
 * The integer clickType picks how the untyped target is cast and driven: list rows, a dialog, a
 * settings fragment, a binding, an unlock widget or an optimization screen. A clickType that does
 * not match its target fails with ClassCastException when clicked.
 */
package code.list.view.notifications_blocker

import android.content.Intent
import android.view.View
import code.data.ActionKeyType
import code.data.LockType
import code.databinding.ProtectionCenterBinding
import code.jobs.services.LockAppUsageStatsService
import code.list.view.optimization.OptimizationItemView2
import code.ui.dialogs.file_manager.delete_files.DeleteFilesDialog
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.ui.widget.lock.UnlockView
import code.ui.widget.optimization.OptimizationFinishedView
import code.utils.AppState
import code.utils.consts.ActivityRoute
import code.utils.tools.Tools

class NotificationsBlockerClickListener(
    val clickType: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click type decides how the target is treated
        when (clickType) {
            0 -> {
                val layout = target as NotificationIgnoredAppsItemView
                // The box is set to the opposite of the model's selection, so selected true gives
                // false. With no model, null == false is false, so the box is cleared.
                layout.layout.selectedCheckbox.isChecked = layout.model?.selected == false
            }
            1 -> {
                val layout = target as OptimizationItemView2
                layout.layout.selectedCheckbox.isChecked = layout.model?.selected == false
            }
            2 -> {
                val layout = target as DeleteFilesDialog
                // Delegates to the dialog's second button, so both paths run one handler.
                layout.viewBinding.secondButton.performClick()
            }
            3 -> {
                val function = target as LockAppsSettingsFragment
                val lockType = LockType.GRAPHIC
                // The key screen opens in edit mode for a graphic lock, and its result returns to
                // the fragment under this route's request code.
                val requestCode = ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode
                val intent = Intent(AppState.AppProvider.app, CreateOrChangeKeyActivity::class.java)
                intent.putExtra("ACTION_TYPE", ActionKeyType.EDIT_KEY)
                intent.putExtra("LOCK_TYPE", lockType)
                Tools.Static.startActivityForResult(function, intent, requestCode)
            }
            4 -> {
                target as ProtectionCenterBinding
                // Clicking the switch instead of setting it runs the switch's own click handling.
                target.rtpSwitch.performClick()
            }
            5 -> {
                val unlockView = target as UnlockView
                // Without a callback nothing changes. Otherwise the flag is set first, so the
                // callback already sees the unlock as confirmed.
                unlockView.dismissCallback?.let { callback ->
                    LockAppUsageStatsService.unlockConfirmed = true
                    callback.invoke()
                }
            }
            6 -> {
                target as OptimizationFinishedView
                // Passes the first recommended action's type, or null when the list is missing or
                // empty.
                target.doneClickListener
                    ?.invoke(target.recommendedActions?.firstOrNull()?.type)
            }
            else -> (target as com.google.android.material.textfield.j).u()
        }
    }
}
