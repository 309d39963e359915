/*
 * List item for a SelectLanguageItemModel whose view type comes from a layoutId field fixed to the
 * language-item layout in the model constructor; the holder is a SelectableItemView set up with
 * LanguageItemInflater.INSTANCE.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.item._base.BaseListItem;
import code.list.view.LanguageItemInflater;
import code.list.view.SelectableItemView;

public final class SelectLanguageItem extends BaseListItem<SelectLanguageItemModel, Object> {

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        SelectableItemView selectableItemView = new SelectableItemView(context, null, 0);
        selectableItemView.initView(LanguageItemInflater.INSTANCE, null);
        return selectableItemView;
    }

    /**
     * Final and assigned only in the model constructor, since the no-arg constructor throws before
     * reaching any assignment.
     */
    public final int layoutId;

    public SelectLanguageItem(SelectLanguageItemModel selectLanguageItemModel) {
        super(selectLanguageItemModel);
        this.layoutId = R.layout.view_select_language_item;
    }

    public SelectLanguageItem() {
        super(null);
        // Always throws.
        throw null;
    }
}
