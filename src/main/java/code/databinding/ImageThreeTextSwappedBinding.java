/*
 * Holds an icon and three texts named by position (first, second and third) under a root view
 * returned by getRoot.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageThreeTextSwappedBinding implements ViewBinding {

    public final AppCompatTextView firstText;
    public final AppCompatImageView iconImage;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final View root;

    /**
     * Arguments run root, icon, then the first, second and third texts. The argument named
     * rootView becomes iconImage, and assigning firstText before iconImage does not change which
     * argument fills which field.
     */
    public ImageThreeTextSwappedBinding(View iconImage, AppCompatImageView rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = iconImage;
        this.firstText = appCompatTextView;
        this.iconImage = rootView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
