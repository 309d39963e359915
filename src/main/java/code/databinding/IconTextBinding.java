/*
 * Holds an icon image and a label text under a root view, which getRoot returns.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    public final View root;

    /**
     * Stored by position, not by name: iconImage becomes root, rootView becomes iconImage, and
     * iconImageEnd becomes labelText.
     */
    public IconTextBinding(View iconImage, AppCompatImageView rootView, AppCompatTextView iconImageEnd) {
        this.root = iconImage;
        this.iconImage = rootView;
        this.labelText = iconImageEnd;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
