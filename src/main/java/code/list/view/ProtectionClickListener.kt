/*
 * Maps each click type to one reaction on the protection screens. A secret question row reports
 * its model, the lock settings screen may start password creation, the protection screen hides its
 * content, and the unlock view runs its dismiss callback.
 */
package code.list.view

import android.view.View
import code.data.ActionKeyType
import code.data.LockType
import code.databinding.FragmentLockAppsBinding
import code.list.utils.ListAction
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_protection._self.ProtectionFragment
import code.ui.widget.lock.UnlockView

/**
 * Click listener shared by several screens; clickType picks the target's type and the action.
 */
class ProtectionClickListener(val clickType: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every type above 2 goes to the unlock view branch, and a null dismiss callback is
        // skipped.
        when (clickType) {
            0 -> {
                // A secret question of the drop-down list is chosen.
                val item = target as SecretQuestionView
                item.notifyListener(ListAction.ACTION_RATED_APP, item.model)
            }
            1 -> {
                // Choosing the password creates one, unless it is already the chosen type.
                val fragment = target as LockAppsSettingsFragment
                // The binding is cast to the lock apps layout; if the password option is already
                // checked, nothing opens.
                if (!(fragment.binding as FragmentLockAppsBinding).passwordBtn.isChecked) {
                    fragment.openKeyScreen(ActionKeyType.CREATE_KEY, LockType.PASSWORD)
                }
            }
            2 -> (target as ProtectionFragment).hideContent()
            // "Forgot password" leaves the lock screen for the restore screen.
            else -> (target as UnlockView).dismissCallback?.invoke()
        }
    }
}
