/*
 * Holds an ImageButton and a label text under a root view returned by getRoot.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonTextBinding implements ViewBinding {
    public final ImageButton iconButton;
    public final AppCompatTextView labelText;
    public final View root;

    /**
     * Stored by position: iconImage becomes root, rootView becomes iconButton, and iconImageEnd
     * becomes labelText.
     */
    public ImageButtonTextBinding(View iconImage, ImageButton rootView, AppCompatTextView iconImageEnd) {
        this.root = iconImage;
        this.iconButton = rootView;
        this.labelText = iconImageEnd;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
