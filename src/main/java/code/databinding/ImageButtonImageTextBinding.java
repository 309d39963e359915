/*
 * Holds an ImageButton, an icon image and a label text under a root view returned by getRoot.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonImageTextBinding implements ViewBinding {

    public final ImageButton iconButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;

    public final View root;

    /**
     * Stored by position: the argument named iconImage becomes root and the one named rootView
     * becomes iconButton. The image view and the text view follow.
     */
    public ImageButtonImageTextBinding(View iconImage, ImageButton rootView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.root = iconImage;
        this.iconButton = rootView;
        this.iconImage = appCompatImageView;
        this.labelText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
