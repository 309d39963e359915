/*
 * Holds an icon and three texts (title, value and value type) under a root view, which getRoot
 * returns.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageThreeTextBinding implements ViewBinding {
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvValue;

    public final AppCompatTextView tvValueType;

    public final View root;

    /**
     * Stored by position, not by name: the argument named iconImage becomes root and the one named
     * rootView becomes ivIcon. The three texts then fill tvTitle, tvValue and tvValueType in
     * order.
     */
    public ImageThreeTextBinding(View iconImage, AppCompatImageView rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = iconImage;
        this.ivIcon = rootView;
        this.tvTitle = appCompatTextView;
        this.tvValue = appCompatTextView2;
        this.tvValueType = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
