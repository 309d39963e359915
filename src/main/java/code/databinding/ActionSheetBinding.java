/*
 * Holds ready references to the views of an action sheet: header and icon images, primary and
 * secondary buttons, and title, subtitle and body texts. getRoot hands back the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ActionSheetBinding implements ViewBinding {

    public final AppCompatImageView headerImage;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public final View root;

    /**
     * Arguments are stored by position, not by parameter name. The first argument (named
     * headerImage) becomes root and the second (named rootView) becomes headerImage. The two
     * buttons and iconImage follow, then the three texts go to titleText, subtitleText and
     * bodyText in that order.
     */
    public ActionSheetBinding(View headerImage, AppCompatImageView rootView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = headerImage;
        this.headerImage = rootView;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.iconImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.bodyText = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
