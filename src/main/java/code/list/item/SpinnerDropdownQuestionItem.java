/*
 * List item for the question spinner dropdown layout whose holder is a new SecretQuestionView
 * initialized with SpinnerDropdownItemInflater.INSTANCE, so each call yields a separate, ready
 * view.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.item._base.BaseListItem;
import code.list.view.SecretQuestionView;
import code.list.view.SpinnerDropdownItemInflater;

/**
 * The model type is Object, so it is unchecked here.
 */
public final class SpinnerDropdownQuestionItem extends BaseListItem<Object, SecretQuestionView> {

    @Override
    public final int getViewType() {
        return R.layout.spinner_dropdown_item_question;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        SecretQuestionView secretQuestionView = new SecretQuestionView(context, null, 0);
        // initView runs before returning, with a null second argument, as in the other items built
        // on an inflater.
        secretQuestionView.initView(SpinnerDropdownItemInflater.INSTANCE, null);
        return secretQuestionView;
    }

    public SpinnerDropdownQuestionItem(Object obj) {
        super(obj);
    }
}
