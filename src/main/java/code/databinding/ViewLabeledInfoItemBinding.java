/*
 * Holds a labeled info item: icon, title, text, an image button and a guideline view, all supplied
 * by the caller along with the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_labeled_info_item.xml</code>.
 */
public final class ViewLabeledInfoItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageButton actionBtn;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Plain View type; callers reach only View methods on it without a cast.
     */
    @NonNull
    public final View titleBottomGuideline;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * textView and titleView are both AppCompatTextView and sit apart in the parameter list, so
     * swapping them still compiles.
     */
    public ViewLabeledInfoItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageButton actionBtn,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView textView,
            @NonNull View titleBottomGuideline,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.iconView = iconView;
        this.textView = textView;
        this.titleBottomGuideline = titleBottomGuideline;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
