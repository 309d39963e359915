/*
 * Shows a threat's icon on a ThreatItemView: vulnerability and section-confidentiality threats
 * whose icon is a resource id get a blurred image in iconView. Everything else goes to
 * appIconView, loaded from the threat's icon or the app's package, and any failure clears that
 * view.
 */
package code.list.view.protection

import android.graphics.Color
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppThreat
import code.data.SectionConfidentialityThreat
import code.data.Threat
import code.data.VulnerabilityThreat
import code.utils.extensions.setImageResourceBlurred
import code.utils.tools.IconLoader
import code.utils.tools.Tools

internal suspend fun ThreatItemView.LoadAndSetIcon(threat : Threat){
    try {
        val thIcon = threat.icon
        if (threat is VulnerabilityThreat || threat is SectionConfidentialityThreat) {
            if (thIcon is Int) {
                this.layout.iconView.setImageResourceBlurred (thIcon, Color.BLACK, 4, 1.0f)
                return
            }
        }

        val path = if (threat is AppThreat) threat.packageName else ""

        // With no icon data, an AppThreat falls back to its package icon, while every other threat
        // has an empty path and gets a cleared view.
        if (thIcon == null) {
            if (path.isNotEmpty()) IconLoader.loadAppIcon(context, path, layout.appIconView)
            else IconLoader.clearIcon(layout.appIconView)
            return
        }
        IconLoader.loadImage(R.drawable.ic_default_app_52dp, context, layout.appIconView, threat.objectKey, thIcon)
    }
    catch (e: Throwable){
        Tools.log(TAG, "loadAndSetIcon(type = ${threat.type}, preview = ${threat.icon})")
        IconLoader.clearIcon(layout.appIconView)
    }
}
