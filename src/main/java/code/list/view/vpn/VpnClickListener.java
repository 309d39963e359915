/*
 * View.OnClickListener implementation placed among the VPN list item views.
 */
package code.list.view.vpn;

import android.view.View;

public final class VpnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int level = VpnServerBlockItemView.ZERO_LEVEL;
    }
}
