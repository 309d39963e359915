/*
 * Reports a compound button change only when the new state differs from data.isSelected, so
 * setting the button to the model's own value fires no selection action.
 */
package code.list.view.notifications_blocker

import android.widget.CompoundButton

import code.data.NotificationItemModel
import code.list.utils.ListAction

internal class SelectionChangeListener(private val data: NotificationItemModel, private val owner: NotificationsBlockerItemView) :
	CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
		if (data.isSelected != isChecked) {
			owner.notifyListener(ListAction.ACTION_ITEM_SELECTION_CHANGE, data)
		}
	}
}
