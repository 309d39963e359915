/*
 * Stores a root view, two image views and two text views supplied by the caller, and returns the
 * root from getRoot.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding2 implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    /**
     * Two pairs share a type: icon1 with icon2, and text1 with text2. Each is assigned to the
     * field of the same name, so argument order alone decides which view lands where.
     */
    public ImageLabelBinding2(@NonNull View root, @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
