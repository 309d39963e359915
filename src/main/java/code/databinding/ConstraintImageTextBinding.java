/*
 * Holds an icon, a ConstraintLayout, and title and subtitle texts under a root view, which getRoot
 * returns.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final View rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameter names match the fields. The order is root, icon, content layout, title, subtitle,
     * which differs from the order the fields are declared in.
     */
    public ConstraintImageTextBinding(View root, AppCompatImageView iconImage, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
