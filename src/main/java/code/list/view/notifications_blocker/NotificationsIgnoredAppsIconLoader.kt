/*
 * Sets the icon of a notifications-ignored-app row. A preview bitmap comes first, then the icon
 * installed for the package name. With no preview and a blank name, the image is cleared.
 */
package code.list.view.notifications_blocker

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationsIgnoredAppsItemModel
import code.utils.tools.IconLoader
import com.bumptech.glide.signature.ObjectKey

internal suspend fun NotificationIgnoredAppsItemView.loadAndSetIcon(model: NotificationsIgnoredAppsItemModel) {
    layout.iconView.apply {
        val preview = model.preview
        // The same package always yields the same key here, but that key differs from the keys the
        // ignored-apps and lock lists build.
        val signature = ObjectKey("notifications_ignored_apps_${model.packageName}")
        if (preview != null) {
            IconLoader.loadBitmap(
                context = this@loadAndSetIcon.context,
                target = this,
                preview = preview,
                placeholderRes = R.drawable.ic_default_app_52dp,
                signature = signature
            )
        } else if (model.packageName.isNotBlank()) {
            IconLoader.loadAppIcon(this@loadAndSetIcon.context, model.packageName, this)
        } else {
            IconLoader.clearIcon(this)
        }
    }
}
