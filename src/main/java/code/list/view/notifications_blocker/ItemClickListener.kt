/*
 * Dispatches a click by the integer kind fixed at construction, casting target to the type that
 * kind expects and then acting on it.
 */
package code.list.view.notifications_blocker

import android.view.View

import code.databinding.SwitchItemBinding
import code.list.utils.ListAction
import code.list.view.optimization.OptimizationListenerView
import code.ui.dialogs.SimpleDialog
import code.ui.fake_custom_notification.FakeCustomNotificationActivity
import code.ui.main_optimization.battery.manage_state.BatteryManageStateFragment
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.ui.widget.dialogs.DetailsDialogActionItemView
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

// One listener class shared by several owners; [kind] tells what [target] is and what a click does
internal class ItemClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(v: View?) {
			// A target that does not match its kind throws ClassCastException only when the view
			// is clicked.
			when (kind) {
				0 -> {
					val m = target as NotificationsBlockerHistoryItemView
					m.notifyListener(ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS, m.model)
				}
				1 -> {
					val s = target as OptimizationListenerView
					s.notifyListener(ListAction.ACTION_CLICK_PROVIDE_PERMISSION, s.model)
				}
				2 -> {
					val v = target as SimpleDialog
					// The dialog is dismissed before its listener hears onTypeRemoved; any
					// Throwable from either call is logged and swallowed.
					try {
						v.dismiss()
						v.listener?.onTypeRemoved(v.type)
					} catch (e: Throwable) {
						Tools.Static.logE(W1.r(v), "ERROR!!! btnOkClick()", e)
					}
				}
				3 -> {
					val activity = target as FakeCustomNotificationActivity
					activity.finish()
					// Called right after finish so there is no enter animation and the closing
					// screen slides out to the right.
					activity.overridePendingTransition(0, android.R.anim.slide_out_right)
				}
				4 -> {
					val fragment = target as BatteryManageStateFragment
					fragment.onRefresh()
				}
				5 -> {
					var activity = target as CreateOrChangeKeyActivity
					activity.hideKeyboard()
					activity.finish()
				}
				6 -> {
					val view = target as DetailsDialogActionItemView
					view.actionClickListener?.invoke()
				}
				else -> {
					var f = target as SwitchItemBinding
					f.switchView.run {
						isChecked = !isChecked
					}
				}
			}
	}

}
