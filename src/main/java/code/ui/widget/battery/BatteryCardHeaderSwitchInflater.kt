/*
 * Inflates the battery card header switch layout straight into the given container and bundles its
 * three required children into a SwitchRowBinding. Each child is fetched with Y.j, cast and
 * null-checked in a fixed order, and the first missing one stops the chain. The binding's root is
 * the container itself, since the inflated views are attached to it.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.SwitchRowBinding

object BatteryCardHeaderSwitchInflater : (LayoutInflater, ViewGroup) -> SwitchRowBinding
{
    override fun invoke(inflater : LayoutInflater, container : ViewGroup) : SwitchRowBinding
    {
        inflater.inflate(R.layout.view_battery_card_header_switch, container)
        // id of the view being looked up, reported when it is missing
        var id = R.id.llContainer
        val llContainer = Y.j(container, id) as LinearLayoutCompat?
        if (llContainer != null)
        {
            id = R.id.switchView
            val switchView = Y.j(container, id) as SwitchCompat?
            if (switchView != null)
            {
                id = R.id.tvSwitchStatus
                val tvSwitchStatus = Y.j(container, id) as AppCompatTextView?
                if (tvSwitchStatus != null)
                {
                    return SwitchRowBinding(container, llContainer, switchView, tvSwitchStatus)
                }
            }
        }
        // id still holds the lookup that failed, so if llContainer is found but switchView is not,
        // the message names switchView.
        throw NullPointerException("Missing required view with ID: ".plus(container.resources.getResourceName(id)))
    }
}
