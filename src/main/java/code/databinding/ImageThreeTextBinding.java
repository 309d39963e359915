package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an icon with three texts. getRoot returns the first argument.
 */
public final class ImageThreeTextBinding implements ViewBinding {
    public final AppCompatTextView firstText;
    public final AppCompatImageView iconImage;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final View root;

    /**
     * The first argument becomes root even though it is named iconImage. The second argument is
     * the icon, then the three texts in order.
     */
    public ImageThreeTextBinding(View iconImage, AppCompatImageView rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = iconImage;
        this.iconImage = rootView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
