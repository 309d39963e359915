/*
 * Builds its switch list in code in inflateBinding: a vertical LinearLayout inside a
 * NestedScrollView, with one NotificationSettingsBoolItemView per row. Each row is wired straight
 * to the presenter. The first row mirrors and changes the app's overall notification permission,
 * and only its view is kept so that onResume can reread it. The per-type rows read their channel
 * state once, when they are built.
 */
package code.ui.main_more.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.ui._base.BaseFragment
import code.ui.widget.settings.NotificationSettingsBoolItemView
import code.utils.notifications.NotificationType

/**
 * Switches for the notifications the app posts: one for notifications as a whole (the system
 * setting) and one for each kind the user may turn off.
 */
class NotificationsSettingsFragment : BaseFragment<ViewBinding>() {

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the getPresenter()
     * override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: NotificationsPresenter

    /**
     * Set in inflateBinding. While it is null, onResume skips the update.
     */
    private var allowItem: NotificationSettingsBoolItemView? = null

    override fun getPresenter(): NotificationsPresenter = presenter

    override fun setupComponent(appComponent: TaskFactory) {
        // inflateBinding reads this presenter for the initial switch states, so it must exist
        // before the rows are built.
        presenter = NotificationsSettingsPresenter()
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val root = NestedScrollView(inflater.context).apply { addView(list) }
        // Only this row is kept, because its state can change outside the app.
        allowItem = addItem(list, R.string.show_notifications_permission_name, presenter.isAllowNotifications()) {
            presenter.setAllowNotifications(it)
        }
        // The rows appear in the order of these calls.
        addTypeItem(list, NotificationType.REAL_TIME_PROTECTION_TREATS, R.string.real_time_protection)
        addTypeItem(list, NotificationType.AFTER_INSTALL_APP, R.string.real_time_protection_info_text)
        addTypeItem(list, NotificationType.ANTIVIRUS, R.string.antivirus)
        addTypeItem(list, NotificationType.RETENTION, R.string.retention_antivirus_notification_title)
        addTypeItem(list, NotificationType.RUNNING_APPS, R.string.running_apps)
        addTypeItem(list, NotificationType.BATTERY_CHARGE_CONSUMPTION, R.string.battery_consumption)
        addTypeItem(list, NotificationType.APPLOCK_FOR_NEW_APPS, R.string.recommended_app_lock_enable_title)
        addTypeItem(list, NotificationType.REBOOT_ACCESSIBILITY_SERVICE, R.string.accessibility_permission_restart_service_name)
        addTypeItem(list, NotificationType.UPDATE, R.string.update)
        // ViewBinding has a single method, so the lambda serves as getRoot and returns the scroll
        // view.
        return ViewBinding { root }
    }

    /**
     * Back from the system settings, the switch shows whether notifications are allowed now.
     */
    override fun onResume() {
        super.onResume()
        allowItem?.setChecked(presenter.isAllowNotifications())
    }

    private fun addTypeItem(list: LinearLayout, type: NotificationType, @StringRes title: Int) {
        // The channel state is read once here. Changes made outside the app show only when the
        // view is built again.
        addItem(list, title, presenter.isChannelEnabled(type)) {
            presenter.setNotificationEnabled(type, it)
        }
    }

    private fun addItem(
        list: LinearLayout,
        @StringRes title: Int,
        checked: Boolean,
        onChecked: (Boolean) -> Unit
    ): NotificationSettingsBoolItemView {
        // With a null attribute set, the row takes its default style and gets its title from code.
        val item = NotificationSettingsBoolItemView(list.context, null)
        item.layout.titleView.setText(title)
        // The state is set before the listener is attached, so the initial value does not reach
        // the presenter.
        item.setChecked(checked)
        item.setOnCheckedChangeListener(onChecked)
        list.addView(item)
        return item
    }
}
