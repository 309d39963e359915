/*
 * Holds the views of a progress card: an icon, a material circular progress indicator, a content
 * layout, and title and subtitle texts, with getRoot returning the outer view.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularProgressBinding implements ViewBinding {

    public final RelativeLayout contentLayout;

    public final AppCompatImageView iconImage;

    public final CircularProgressIndicator progressIndicator;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final View root;

    /**
     * Arguments are stored by position, not by name: the argument named iconImage becomes root and
     * the one named rootView becomes iconImage. After those come the progress indicator, the
     * content layout, the title and then the subtitle.
     */
    public CircularProgressBinding(View iconImage, AppCompatImageView rootView, CircularProgressIndicator circularProgressIndicator, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = iconImage;
        this.iconImage = rootView;
        this.progressIndicator = circularProgressIndicator;
        this.contentLayout = relativeLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
