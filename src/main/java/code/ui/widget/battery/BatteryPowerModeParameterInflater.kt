/*
 * Inflates the battery-power-mode-parameter layout into the parent and returns a SwitchViewBinding
 * with the image, container, switch and title. Each required view is checked in turn, and the
 * method either returns a full binding or throws; it never returns a partial one.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.SwitchViewBinding

object BatteryPowerModeParameterInflater :
    Function2<LayoutInflater, ViewGroup, SwitchViewBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): SwitchViewBinding {
        inflater.inflate(R.layout.view_battery_power_mode_parameter, viewGroup)
        var id = R.id.ivImage
        val ivImage = Y.j(viewGroup, R.id.ivImage) as AppCompatImageView?
        if (ivImage != null) {
            id = R.id.mainContainer
            val mainContainer = Y.j(viewGroup, R.id.mainContainer) as RelativeLayout?
            if (mainContainer != null) {
                id = R.id.switchView
                // A non-null value that isn't a SwitchCompat fails the cast with a
                // ClassCastException rather than reaching the null check; the same holds for every
                // cast here.
                val switchView = Y.j(viewGroup, R.id.switchView) as SwitchCompat?
                if (switchView != null) {
                    id = R.id.tvTitle
                    val tvTitle = Y.j(viewGroup, R.id.tvTitle) as AppCompatTextView?
                    if (tvTitle != null) {
                        return SwitchViewBinding(
                            viewGroup,
                            ivImage,
                            mainContainer,
                            switchView,
                            tvTitle
                        )
                    }
                }
            }
        }

        // getResourceName gives the full "package:type/entry" form, so the message shows which id
        // was missing.
        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
