/*
 * List item for the interactive path layout whose holder is a TextItemView; besides the inflater,
 * its initView call gets a value built from StyleableIds.singleIdC and a ClickActionCallback that
 * refers back to the same view.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.StyleableIds;
import code.list.holder.BindingHolder;
import code.list.item._base.BaseListItem;
import code.list.view.ClickActionCallback;
import code.list.view.InteractivePathItemInflaterKt;
import code.list.view.TextItemView;

public final class InteractivePathItem2 extends BaseListItem<Object, TextItemView> {

    @Override
    public final int getViewType() {
        return R.layout.view_interactive_path_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {

        TextItemView textItemView = new TextItemView(context, null, 0);

        textItemView.initView(
                InteractivePathItemInflaterKt.getInteractivePathItemInflater(),
                retrofit2.adapter.rxjava2.d.s(
                        StyleableIds.singleIdC,
                        new ClickActionCallback(0, textItemView)
                )
        );

        return textItemView;
    }

    public InteractivePathItem2(Object obj) {
        super(obj);
    }
}
