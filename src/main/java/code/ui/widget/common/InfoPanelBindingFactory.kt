/*
 * Inflates the info panel layout into the root and builds a ViewInfoPanelBinding after checking
 * countView, iconView and textView in that order. The first null result ends the checks and is
 * reported by resource name in a NullPointerException.
 */
package code.ui.widget.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewInfoPanelBinding

object InfoPanelBindingFactory : (LayoutInflater, ViewGroup) -> ViewInfoPanelBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ViewInfoPanelBinding {
        inflater.inflate(R.layout.view_info_panel, root)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.countView
        val countView = Y.j(root, R.id.countView) as AppCompatTextView?
        if (countView != null) {
            id = R.id.iconView
            val iconView = Y.j(root, R.id.iconView) as AppCompatImageView?
            if (iconView != null) {
                id = R.id.textView
                val textView = Y.j(root, R.id.textView) as AppCompatTextView?
                if (textView != null) {
                    // The constructor takes iconView before countView, which is not the order the
                    // checks above run in.
                    return ViewInfoPanelBinding(root, iconView, countView, textView)
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
