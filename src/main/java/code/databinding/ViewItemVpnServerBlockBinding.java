/*
 * Holds the header block of a VPN server group: a SortByView, a TextView for the block name, and
 * an AppCompatTextView, passed in along with the root.
 */
package code.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.sort.SortByView;

/**
 * View binding for <code>view_item_vpn_server_block.xml</code>.
 */
public final class ViewItemVpnServerBlockBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SortByView sortByView;

    @NonNull
    public final AppCompatTextView tvGetVip;

    /**
     * Declared as the base TextView type, so it accepts any TextView subclass from the caller.
     */
    @NonNull
    public final TextView tvVPNServerBlockName;

    public ViewItemVpnServerBlockBinding(@NonNull View rootView,
            @NonNull SortByView sortByView,
            @NonNull AppCompatTextView tvGetVip,
            @NonNull TextView tvVPNServerBlockName) {
        this.rootView = rootView;
        this.sortByView = sortByView;
        this.tvGetVip = tvGetVip;
        this.tvVPNServerBlockName = tvVPNServerBlockName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
