/*
 * Exposes an image button and two text views beneath a plain View root. The constructor copies
 * each argument into a final field, and getRoot returns the root unchanged.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonTextsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * firstText and secondText share a type, so their order here is the only thing that decides
     * which field gets which view.
     */
    public ImageButtonTextsBinding(@NonNull View rootView, @NonNull ImageButton button,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
