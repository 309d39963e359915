/*
 * Holds one text view and two image views under a root. The constructor assigns all four, and
 * getRoot returns the root passed in.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * Parameter order differs from field order: both icons come first and the text last, so a call
     * must pass firstIcon, secondIcon, then text. Swapping the two icons compiles silently.
     */
    public ImageTextBinding2(@NonNull View rootView,
            @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
