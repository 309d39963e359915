/*
 * Inflates the notification bool-item layout into the given parent, which becomes the root of a
 * ViewNotificationSettingsBoolItemBinding. The description, switch and title views are resolved
 * with findViewByIdNecessary. Each view's type is inferred from the binding constructor's
 * parameter. Any missing ID throws a NullPointerException carrying its resource name.
 */
package code.ui.widget.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewNotificationSettingsBoolItemBinding

object NotificationSettingsBoolItemInflater : (LayoutInflater, ViewGroup) -> ViewNotificationSettingsBoolItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewNotificationSettingsBoolItemBinding {
        inflater.inflate(R.layout.view_notification_settings_bool_item, parent)
        val root = parent
        // The arguments follow the constructor's order: description, switch, then title.
        return ViewNotificationSettingsBoolItemBinding(root, root.findViewByIdNecessary(R.id.descView), root.findViewByIdNecessary(R.id.switchView), root.findViewByIdNecessary(R.id.titleView),)
    }

    // Looks up a required child view; fails with the missing ID's resource name
    private inline fun <reified T : View> ViewGroup.findViewByIdNecessary(id: Int): T =
        Y.j(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
