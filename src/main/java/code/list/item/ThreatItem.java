/*
 * Simple list item with an RtpWrapper model for the threat item layout; its holder is a new
 * RtpItemView initialized with the static ThreatItemInflater.inflater.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.real_time_protection.RtpItemView;
import code.list.view.real_time_protection.ThreatItemInflater;

public final class ThreatItem extends SimpleListItem<RtpWrapper> {

    @Override
    public final int getViewType() {
        return R.layout.view_threat_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {

        RtpItemView rtpItemView = new RtpItemView(context, null, 0);

        // Uses the same layout id as ThreatItemProtection but a different view class and inflater.
        rtpItemView.initView(ThreatItemInflater.inflater, null);

        return rtpItemView;
    }

    public ThreatItem(Object obj) {
        super(obj);
    }
}
