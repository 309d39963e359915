/*
 * Text row showing a SecretQuestionItem's question; clicks on that text go through a
 * ProtectionClickListener built with this view.
 */
package code.list.view;

import android.content.Context;
import android.util.AttributeSet;

import code.data.SecretQuestionItem;
import code.databinding.TextItemBinding;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

public final class SecretQuestionView extends ModelBoundView<SecretQuestionItem, TextItemBinding> implements ListenerAware<SecretQuestionItem> {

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
        SecretQuestionItem model = getModel();
        // A null model leaves the text and any earlier click listener in place.
        if (model != null) {
            ((TextItemBinding) getLayout()).textView.setText(model.getQuestion());
            ((TextItemBinding) getLayout()).textView.setOnClickListener(new ProtectionClickListener(0, this));
        }
    }

    public SecretQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
