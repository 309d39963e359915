/*
 * Holds primary and secondary buttons, an icon, title and subtitle texts, and a plain View kept as
 * innerScrollView, all under a NestedScrollView root that getRoot returns.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    /**
     * Typed as View, not NestedScrollView, so scroll methods need a cast.
     */
    public final View innerScrollView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public final NestedScrollView root;

    /**
     * Stored by position: button2 becomes root and button becomes primaryButton. Then buttonSpacer
     * becomes innerScrollView, spacerBottom becomes secondaryButton and spacerTop becomes
     * iconImage, while button3 and button4 fill the title and subtitle.
     */
    public NestedScrollBinding(NestedScrollView button2, AppCompatButton button, View buttonSpacer, AppCompatButton spacerBottom, AppCompatImageView spacerTop, AppCompatTextView button3, AppCompatTextView button4) {
        this.root = button2;
        this.primaryButton = button;
        this.innerScrollView = buttonSpacer;
        this.secondaryButton = spacerBottom;
        this.iconImage = spacerTop;
        this.titleText = button3;
        this.subtitleText = button4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
