/*
 * Clickable single-text row for an InteractivePathItem: setModel caches the item's name, and
 * initContent shows that cached text and installs an ItemClickListener.
 */
package code.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import code.databinding.SingleTextBinding;
import code.list.item.InteractivePathItem;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

public final class TextItemView extends ModelBoundView<InteractivePathItem, SingleTextBinding>
        implements ListenerAware<InteractivePathItem> {
    public OnItemActionListener listener;
    /**
     * Cached copy of the model's name; initContent reads this field, not the model.
     */
    public String text;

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
        // In the layout editor, nothing is bound or made clickable.
        if (isInEditMode()) {
            return;
        }
        ((SingleTextBinding) getLayout()).text.setText(text);
        setOnClickListener(new ItemClickListener(0, this));
    }

    @Override
    public final void setDefaultLayoutParams() {
        // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height.
        setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
    }

    @Override
    public InteractivePathItem getModel() {
        return super.getModel();
    }

    @Override
    public void setModel(InteractivePathItem model) {
        // A null model keeps the earlier name; the name is cached before super.setModel so it is
        // ready for any binding that call triggers.
        if (model != null) {
            text = model.getName();
        }
        super.setModel(model);
    }

    public TextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
