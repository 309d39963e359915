/*
 * Inflates the server block footer layout into parent and wraps parent in a CleanCardBinding, with
 * no child view lookups.
 */
package code.list.view.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.CleanCardBinding

object VpnServerBlockDownBindingInflater : (LayoutInflater, ViewGroup) -> CleanCardBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CleanCardBinding {
        layoutInflater.inflate(R.layout.view_item_vpn_server_block_down, parent)
        return CleanCardBinding(parent, 0)
    }
}
