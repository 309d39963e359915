/*
 * Fills the icon views of an ignored-threat row from its Threat model, choosing the source by
 * threat type and icon value. Any failure is logged with the threat type and icon, and the row
 * falls back to the default icon.
 */
package code.list.view.protection

import android.graphics.Color
import code.data.AppThreat
import code.data.Threat
import code.data.VulnerabilityThreat
import code.utils.extensions.setBlurredImage
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import antivirus.virus.cleaner.clean.vpn.booster.R

suspend fun ThreatIgnoredItemView.loadAndSetIcon(model: Threat) {
    val layout = layout
    val iconDrawable = layout.iconView
    val previewDrawable = layout.appIconView
    try {
        val src = model.icon
        // A vulnerability whose icon is a resource id loads into iconView and gets blurred. The
        // function then returns without touching appIconView.
        if (model is VulnerabilityThreat && src is Int) {
            IconLoader.loadImage(
                _defStub = R.drawable.ic_default_app_52dp,
                context = context,
                imageView = iconDrawable,
                _contentUrl = model.objectKey,
                pathResource = src
            )
            iconDrawable.setBlurredImage(
                Color.BLACK,
                4,
                1f
            )
            return
        }
        // Other threats load into appIconView: an icon value is used first, then an app package's
        // icon, then the default icon.
        val packageName =
            if (model is AppThreat) model.packageName else ""
        if (src != null) IconLoader.loadImage(
            _defStub = R.drawable.ic_default_app_52dp,
            context = context,
            imageView = previewDrawable,
            _contentUrl = model.objectKey,
            pathResource = src
        )
        else if (packageName.isNotEmpty()) IconLoader.loadAppIcon(
            context = context,
            packageName = packageName,
            iconDrawable = previewDrawable
        )
        else IconLoader.setDefaultIcon(
            view = previewDrawable
        )
    } catch (e: Throwable) {
        // model.icon is read again for the log message because src is scoped to the try block.
        val preview: Any? = model.icon
        val t2 = Tools.Static
        val tag = TAG
        val str = "loadAndSetIcon(type = ${model.type}, preview = $preview)"
        t2.logE(tag, str)
        IconLoader.setDefaultIcon(
            view = previewDrawable
        )
    }
}
