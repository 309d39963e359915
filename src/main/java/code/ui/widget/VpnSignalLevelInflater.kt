/*
 * Inflates the VPN signal-level layout into the given parent and returns a binding with three
 * level icons. The lookups follow the same pattern as the lock-stage inflater: id is updated
 * before each check so the exception names the missing view.
 */
package code.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewVpnSignalLevelBinding

class VpnSignalLevelInflater : (LayoutInflater, ViewGroup) -> ViewVpnSignalLevelBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewVpnSignalLevelBinding {
        inflater.inflate(R.layout.view_vpn_signal_level, parent)
        // id of the view looked up last, reported when it is missing
        var id = R.id.level_one_item
        val levelOneItem = Y.j(parent, R.id.level_one_item) as AppCompatImageView?
        if (levelOneItem != null) {
            id = R.id.level_three_item
            val levelThreeItem = Y.j(parent, R.id.level_three_item) as AppCompatImageView?
            if (levelThreeItem != null) {
                id = R.id.level_two_item
                val levelTwoItem = Y.j(parent, R.id.level_two_item) as AppCompatImageView?
                if (levelTwoItem != null) {
                    // Items are passed as one, three, two, matching the order of the lookups
                    // rather than the level numbers.
                    return ViewVpnSignalLevelBinding(parent, levelOneItem, levelThreeItem, levelTwoItem)
                }
            }
        }
        // Reached on the first null result, with id naming that view.
        val resourceName = parent.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val instance: VpnSignalLevelInflater = VpnSignalLevelInflater()
    }
}
