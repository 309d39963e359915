/*
 * Binds one carousel item, an ImageView and an AppCompatTextView title, under a plain View root.
 * The constructor stores both, and getRoot returns the root.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_carousel_item.xml</code>.
 */
public final class ViewCarouselItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Does not check that image and title sit under rootView; whoever finds the views must ensure
     * it.
     */
    public ViewCarouselItemBinding(@NonNull View rootView,
            @NonNull ImageView image,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
