package code.list.view.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewItemVpnServerBlockDownBinding

object VpnServerBlockDownBindingInflater : (LayoutInflater, ViewGroup) -> ViewItemVpnServerBlockDownBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewItemVpnServerBlockDownBinding {
        // Inflates into parent and binds without looking up any child, so this layout gets no
        // missing-view check.
        layoutInflater.inflate(R.layout.view_item_vpn_server_block_down, parent)
        return ViewItemVpnServerBlockDownBinding(parent, 0)
    }
}
