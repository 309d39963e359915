/*
 * Turns checkbox changes on a notifications-ignored-app row into a selection-change notice sent
 * through the row view.
 */
package code.list.view.notifications_blocker

import android.widget.CompoundButton
import code.data.NotificationsIgnoredAppsItemModel
import code.list.utils.ListAction

class NotificationIgnoredAppsCheckListener(
    private val data: NotificationsIgnoredAppsItemModel,
    private val view: NotificationIgnoredAppsItemView
) : CompoundButton.OnCheckedChangeListener {
    /**
     * A box set to the model's own value, as during binding, sends nothing, and the model itself
     * is not updated here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Notify only when the checked state differs from the model's selection
        if (data.selected != isChecked) view.notifyListener(ListAction.ACTION_ITEM_SELECTION_CHANGE, data)
    }
}
