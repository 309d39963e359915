/*
 * Expandable list item with an RTPThreatItem model that reports no children, returning null from
 * getChildren, and builds an RTPThreatItemView holder for the RTP threat layout.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.real_time_protection.RTPThreatItemView;

import java.util.List;

public final class RtpThreatItem2 extends ExpandableListItem<RTPThreatItem> {

    @Override
    public final List<ParentableItem> getChildren() {
        return null;
    }

    @Override
    public final int getViewType() {
        return R.layout.view_rtp_threat_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        // Unlike sibling items, no initView call follows here.
        return new RTPThreatItemView(context, null, 6);
    }

    public RtpThreatItem2(Object obj) {
        super(obj);
    }
}
