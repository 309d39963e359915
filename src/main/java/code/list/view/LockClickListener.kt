/*
 * Maps each click type to one fixed reaction. Two kinds of row view report an action with their
 * model, the lock settings screen opens key editing, and a battery mode row forwards the tap.
 */
package code.list.view

import android.view.View
import code.data.ActionKeyType
import code.data.LockType
import code.list.utils.ListAction
import code.list.view.notifications_blocker.NotificationsBlockerHistoryGroupItemView
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.widget.battery.BatteryPowerModeView

/**
 * Click listener shared by several screens; clickType picks the target's type and the action.
 */
class LockClickListener(val clickType: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every type other than 0, 1 and 2 goes to the battery mode row.
        when (clickType) {
            0 -> {
                val item = target as SelectableItemView
                // Sends the row's current model as ACTION_RATED_APP; which listener receives it
                // depends on the row view.
                item.notifyListener(ListAction.ACTION_RATED_APP, item.model)
            }
            1 -> {
                val item = target as NotificationsBlockerHistoryGroupItemView
                item.notifyListener(ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS, item.model)
            }
            // Opens the key screen in edit mode for a password key.
            2 -> (target as LockAppsSettingsFragment).openKeyScreen(ActionKeyType.EDIT_KEY, LockType.PASSWORD)
            // A tap on the whole mode row selects the mode, as its radio icon does.
            else -> (target as BatteryPowerModeView).layout.iconEnd.performClick()
        }
    }
}
