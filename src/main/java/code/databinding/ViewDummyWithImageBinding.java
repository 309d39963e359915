/*
 * Keeps references to a root view and its image and text children, supplied together by the
 * caller; nothing here inflates them or looks them up.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_dummy_with_image.xml</code>.
 */
public final class ViewDummyWithImageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Stores the arguments as given, with no null check despite the annotations.
     */
    public ViewDummyWithImageBinding(@NonNull View rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
