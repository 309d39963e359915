/*
 * Holds a plain ImageView and a label text under a root view returned by getRoot.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {

    public final ImageView iconImage;
    public final AppCompatTextView labelText;

    public final View root;

    /**
     * Stored by position: the argument named iconImage becomes root and the one named rootView
     * becomes iconImage.
     */
    public ImageLabelBinding(View iconImage, ImageView rootView, AppCompatTextView appCompatTextView) {
        this.root = iconImage;
        this.iconImage = rootView;
        this.labelText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
