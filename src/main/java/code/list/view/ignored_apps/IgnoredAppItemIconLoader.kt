/*
 * Shows the icon for one ignored-apps row on the binding's iconView. A ready preview bitmap is
 * used first, then the installed app's icon looked up by package name, and with neither the image
 * is cleared, so a reused row never keeps another app's icon.
 */
package code.list.view.ignored_apps

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.item.IgnoredAppsListItemModel
import code.utils.tools.IconLoader
import com.bumptech.glide.signature.ObjectKey

internal suspend fun IgnoredAppItemView.loadAndSetIcon(model: IgnoredAppsListItemModel) {
    layout.iconView.apply {
        val preview = model.preview
        val signature = ObjectKey("ignored_apps_${model.packageName}")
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
