/*
 * Inflates the battery-info-parameter layout into the given parent and returns a
 * ProgressItemBinding holding its icon, progress bar, title and value views. Invoked with an
 * inflater and the parent, it checks each required view in a fixed order and stops at the first
 * null, throwing with that view's resource name.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ProgressItemBinding

object BatteryInfoParameterInflater : Function2<LayoutInflater, ViewGroup, ProgressItemBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ProgressItemBinding {
        inflater.inflate(R.layout.view_battery_info_parameter, viewGroup)
        // id always holds the last id tried, so the message at the throw names exactly the view
        // that failed; e.g. if tvOptionTitle comes back null, id is R.id.tvOptionTitle at that
        // point.
        var id = R.id.ivOptionIcon
        val ivOptionIcon = Y.j(viewGroup, R.id.ivOptionIcon) as AppCompatImageView?
        if (ivOptionIcon != null) {
            id = R.id.progressView
            val progressView = Y.j(viewGroup, R.id.progressView) as ProgressBar?
            if (progressView != null) {
                id = R.id.tvOptionTitle
                val tvOptionTitle = Y.j(viewGroup, R.id.tvOptionTitle) as AppCompatTextView?
                if (tvOptionTitle != null) {
                    id = R.id.tvOptionValue
                    val tvOptionValue = Y.j(viewGroup, R.id.tvOptionValue) as AppCompatTextView?
                    if (tvOptionValue != null) {
                        return ProgressItemBinding(viewGroup, ivOptionIcon, progressView, tvOptionTitle, tvOptionValue)
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
