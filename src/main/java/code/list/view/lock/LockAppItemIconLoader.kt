/*
 * Puts an icon on a lock-apps row, reading the preview and package from the wrapped item's
 * process. The preview bitmap is tried first, then the package's own icon when the package is not
 * blank, and otherwise the image is cleared.
 */
package code.list.view.lock

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.item.LockAppWrapper
import code.utils.tools.IconLoader
import com.bumptech.glide.signature.ObjectKey

internal suspend fun LockAppItemView.loadAndSetIcon(model: LockAppWrapper) {
    layout.iconOfLockApp.apply {
        val preview = model.item.process.preview
        val appPackage = model.item.process.appPackage
        // The prefix keeps these keys distinct from other lists' keys for the same package.
        val signature = ObjectKey("lock_apps_${appPackage}")
        if (preview != null) {
            IconLoader.loadBitmap(
                context = this@loadAndSetIcon.context,
                target = this,
                preview = preview,
                placeholderRes = R.drawable.ic_default_app_52dp,
                signature = signature
            )
        } else if (appPackage.isNotBlank()) {
            IconLoader.loadAppIcon(this@loadAndSetIcon.context, appPackage, this)
        } else {
            IconLoader.clearIcon(this)
        }
    }
}
