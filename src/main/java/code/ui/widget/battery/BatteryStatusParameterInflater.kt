/*
 * Inflates the battery-status-parameter layout into the parent and returns an
 * ImageThreeTextBinding with icon, title, value and value-symbol views. The chain of null checks
 * fixes the check order icon, title, value, symbol, and the first null stops it.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ImageThreeTextBinding

object BatteryStatusParameterInflater :
    Function2<LayoutInflater, ViewGroup, ImageThreeTextBinding> {
    /**
     * Works as a two-argument function, so it can be passed wherever a (LayoutInflater, ViewGroup)
     * -> ImageThreeTextBinding is expected.
     */
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ImageThreeTextBinding {
        inflater.inflate(R.layout.view_battery_status_parameter, viewGroup)
        var id = R.id.ivIcon
        val ivIcon = Y.j(viewGroup, R.id.ivIcon) as AppCompatImageView?
        if (ivIcon != null) {
            id = R.id.tvTitle
            val tvTitle = Y.j(viewGroup, R.id.tvTitle) as AppCompatTextView?
            if (tvTitle != null) {
                id = R.id.tvValue
                val tvValue = Y.j(viewGroup, R.id.tvValue) as AppCompatTextView?
                if (tvValue != null) {
                    id = R.id.tvValueSymbol
                    val tvValueSymbol = Y.j(viewGroup, R.id.tvValueSymbol) as AppCompatTextView?
                    if (tvValueSymbol != null) {
                        return ImageThreeTextBinding(
                            viewGroup,
                            ivIcon,
                            tvTitle,
                            tvValue,
                            tvValueSymbol
                        )
                    }
                }
            }
        }

        // The thrown message uses viewGroup.resources, so the name is resolved against the
        // parent's resources.
        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
