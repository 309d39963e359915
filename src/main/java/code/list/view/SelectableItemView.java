/*
 * Language-choice row that binds a SelectLanguageItemModel's two texts and selected state, and
 * forwards taps on its content area through LockClickListener.
 */
package code.list.view;

import android.content.Context;
import android.util.AttributeSet;

import code.databinding.ConstraintImageTextBinding;
import code.list.holder.BindingHolder;
import code.list.item.SelectLanguageItemModel;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

public final class SelectableItemView extends ModelBoundView<SelectLanguageItemModel, ConstraintImageTextBinding> implements ListenerAware<SelectLanguageItemModel>, BindingHolder {

    public OnItemActionListener listener;

    @Override
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public OnItemActionListener getListener() {
        return this.listener;
    }

    @Override
    public final void initContent() {
        SelectLanguageItemModel model = getModel();
        // With no model, the row keeps its previous texts, selection and click listener.
        if (model != null) {
            ((ConstraintImageTextBinding) getLayout()).subtitleText.setText(model.getTitle());
            ((ConstraintImageTextBinding) getLayout()).titleText.setText(model.getSubTitle());
            ((ConstraintImageTextBinding) getLayout()).iconImage.setSelected(model.isSelected());
            ((ConstraintImageTextBinding) getLayout()).contentLayout.setOnClickListener(new LockClickListener(0, this));
        }
    }

    public SelectableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
