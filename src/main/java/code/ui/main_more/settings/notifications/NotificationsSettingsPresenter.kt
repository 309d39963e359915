/*
 * Backs the notification settings screen without keeping any state of its own. Each type's switch
 * reads and writes through its NotificationType. The app-wide permission comes from AppSettings,
 * and the only way to change it is to send the user to the system notification page for this
 * package.
 */
package code.ui.main_more.settings.notifications

import android.content.Intent
import android.provider.Settings
import code.ui._base.ActivityHost
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.interfaces.DialogType
import code.utils.notifications.NotificationType
import code.utils.tools.Tools

/**
 * Keeps the switch of each notification type. Whether the app may post notifications at all is
 * the system's setting, which is opened for the user to change it.
 */
class NotificationsSettingsPresenter : BasePresenter<ActivityHost>(), NotificationsPresenter {

    override fun isAllowNotifications(): Boolean = AppSettings.isPermissionAllowed()

    override fun setAllowNotifications(enabled: Boolean) {
        // A request that matches the current state does nothing, so setting the switch to its
        // present value never opens the system settings.
        if (enabled == isAllowNotifications()) return
        val activity = view?.getActivity() ?: return
        // A failed launch is only logged, and the caller gets no error.
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            )
        } catch (e: Throwable) {
            Tools.logE(tag, "ERROR!!! setAllowNotifications($enabled)", e)
        }
    }

    override fun setNotificationEnabled(type: NotificationType, enabled: Boolean) {
        type.setEnabled(enabled)
    }

    override fun isChannelEnabled(type: NotificationType): Boolean = type.isEnabled()

    /**
     * The screen shows no dialog of its own.
     */
    override fun onPermissionResult(dialog: DialogType, actionCode: Int): Boolean = false
}
