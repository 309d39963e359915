/*
 * Base view group for dialog content. Subclasses name their layout resource through getLAYOUT and
 * set up their child views in initViews, which runs once inflation of this view is finished.
 */
package com.belreren.permissions_manager.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.belreren.permissions_manager.common.Loggable;

public abstract class PMDialogView extends ViewGroup implements Loggable {
    /**
     * Holds whatever view a subclass or caller assigns; nothing here sets it.
     */
    public View layoutView;

    public abstract int getLAYOUT();

    public abstract void initViews();

    @Override
    public String getTAG() {
        return Loggable.TagResolver.resolveTag(this);
    }

    public final View getLayoutView() {
        return this.layoutView;
    }

    public final void setLayoutView(View view) {
        this.layoutView = view;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public PMDialogView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
