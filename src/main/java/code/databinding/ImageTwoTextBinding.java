/*
 * Holds an icon with title and subtitle texts under a root view returned by getRoot.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final View root;

    /**
     * Stored by position: the argument named iconImage becomes root and the one named rootView
     * becomes iconImage. The title comes before the subtitle.
     */
    public ImageTwoTextBinding(View iconImage, AppCompatImageView rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = iconImage;
        this.iconImage = rootView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
