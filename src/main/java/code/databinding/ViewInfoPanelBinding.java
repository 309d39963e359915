/*
 * Holds an info panel root with an icon, a count label and a text label, all supplied by the
 * caller and stored unchanged.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_info_panel.xml</code>.
 */
public final class ViewInfoPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * A text view, so callers set any count shown here as text; the binding does no formatting.
     */
    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final AppCompatTextView textView;

    public ViewInfoPanelBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView countView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.countView = countView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
