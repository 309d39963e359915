/*
 * Holds a root view, a ConstraintLayout kept as main, and title and subtitle texts.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    /**
     * Filled from the contentLayout argument.
     */
    public final ConstraintLayout main;
    public final View rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The order is root, main, title, subtitle. Title comes before subtitle here, unlike
     * the field order.
     */
    public ConstraintTextBinding(View root, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = root;
        this.main = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns rootView, which is held in a field separate from main.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
