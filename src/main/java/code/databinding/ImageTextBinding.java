package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an icon with one label. getRoot returns the first argument.
 */
public final class ImageTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final View rootView;
    public final AppCompatTextView labelText;

    /**
     * The order is root, icon, label.
     */
    public ImageTextBinding(View root, AppCompatImageView iconImage, AppCompatTextView labelText) {
        this.rootView = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
