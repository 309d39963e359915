/*
 * Holds a card with a title, description, warning text, an image and two AppCompatButtons,
 * supplied together with the root, which getRoot returns unchanged.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_more_item_card.xml</code>.
 */
public final class ViewMoreItemCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatButton actionButtonGreen;

    @NonNull
    public final AppCompatButton actionButtonPink;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Non-null like every other field; whether the warning is shown is left to callers.
     */
    @NonNull
    public final AppCompatTextView warningView;

    /**
     * The two buttons come first and share a type, as do the three text views, so argument order
     * alone decides which field gets which view.
     */
    public ViewMoreItemCardBinding(@NonNull View rootView,
            @NonNull AppCompatButton actionButtonGreen,
            @NonNull AppCompatButton actionButtonPink,
            @NonNull AppCompatTextView descView,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView warningView) {
        this.rootView = rootView;
        this.actionButtonGreen = actionButtonGreen;
        this.actionButtonPink = actionButtonPink;
        this.descView = descView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
