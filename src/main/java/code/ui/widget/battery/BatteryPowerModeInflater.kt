/*
 * Inflates the battery-power-mode layout into the parent and gathers six views into a
 * RelativeLayoutViewBinding, throwing a NullPointerException that names the first absent view. The
 * steps run in a fixed chain: each result of Y.j is cast to its expected widget type, and a null
 * at any step skips the rest.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.RelativeLayoutViewBinding

object BatteryPowerModeInflater : Function2<LayoutInflater, ViewGroup, RelativeLayoutViewBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): RelativeLayoutViewBinding {
        // Because a non-null root is passed, inflate(int, ViewGroup) attaches the new views to
        // viewGroup, which is what every Y.j call below receives, and the binding's root is
        // viewGroup itself.
        inflater.inflate(R.layout.view_battery_power_mode, viewGroup)
        var id = R.id.containerInfo
        val containerInfo = Y.j(viewGroup, R.id.containerInfo) as RelativeLayout?
        if (containerInfo != null) {
            id = R.id.divider
            // divider is kept as a plain View with no cast, so any view type under this id is
            // accepted.
            val divider: View? = Y.j(viewGroup, R.id.divider)
            if (divider != null) {
                id = R.id.ivIcon
                val ivIcon = Y.j(viewGroup, R.id.ivIcon) as AppCompatImageView?
                if (ivIcon != null) {
                    id = R.id.rbMode
                    val rbMode = Y.j(viewGroup, R.id.rbMode) as AppCompatImageView?
                    if (rbMode != null) {
                        id = R.id.tvSubTitle
                        val tvSubTitle = Y.j(viewGroup, R.id.tvSubTitle) as AppCompatTextView?
                        if (tvSubTitle != null) {
                            id = R.id.tvTitle
                            val tvTitle = Y.j(viewGroup, R.id.tvTitle) as AppCompatTextView?
                            if (tvTitle != null) {
                                return RelativeLayoutViewBinding(
                                    viewGroup, containerInfo, divider, ivIcon, rbMode, tvSubTitle, tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
