/*
 * Picks the icon source for a notification group row: the model's preview bitmap if present, else
 * the installed app icon by package name, else a cleared icon.
 */
package code.list.view.notifications_blocker

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryGroupModel

import code.utils.tools.IconLoader

import com.bumptech.glide.signature.ObjectKey

internal class GroupItemIconLoader(private val view: NotificationsBlockerHistoryGroupItemView, private val model: NotificationHistoryGroupModel) {

	suspend fun load() {
		val iconView = view.layout.iconView
		val preview = model.preview
		// The Glide signature is built per package, for example the prefix
		// notifications_blocker_apps_ followed by the package name.
		val key = ObjectKey("notifications_blocker_apps_" + model.packageName)
		when {
			preview != null -> IconLoader.loadBitmap(view.context, iconView, preview, R.drawable.ic_default_app_52dp,
				key
			)
			!model.packageName.isBlank() -> IconLoader.loadAppIcon(view.context, model.packageName, iconView)
			else -> IconLoader.clearIcon(iconView)
		}
	}
}
