/*
 * Builds the binding for a VPN server block header. It inflates the layout into parent, then
 * fetches sortByView, tvGetVip and tvVPNServerBlockName in that order through Y.j(parent, id). It
 * throws if any of them is null.
 */
package code.list.view.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewItemVpnServerBlockBinding
import code.ui.widget.sort.SortByView

object VpnServerBlockBindingInflater : (LayoutInflater, ViewGroup) -> ViewItemVpnServerBlockBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewItemVpnServerBlockBinding {
        layoutInflater.inflate(R.layout.view_item_vpn_server_block, parent)
        // id tracks the id currently being looked up, so the error message names the first missing
        // view.
        var id = R.id.sortByView
        val sortByView = Y.j(parent, id) as SortByView?
        if (sortByView != null) {
            id = R.id.tvGetVip
            val tvGetVip = Y.j(parent, id) as AppCompatTextView?
            if (tvGetVip != null) {
                id = R.id.tvVPNServerBlockName
                val tvVPNServerBlockName = Y.j(parent, id) as TextView?
                if (tvVPNServerBlockName != null) {
                    return ViewItemVpnServerBlockBinding(parent, sortByView, tvGetVip, tvVPNServerBlockName)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
    }
}
