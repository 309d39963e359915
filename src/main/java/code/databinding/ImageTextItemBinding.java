/*
 * Holds a root view, two image views named icon and arrow, and a title text view, all passed in by
 * the caller.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatTextView title;
    /**
     * icon and arrow share a type and are taken in that order. The assignments below run in a
     * different order from the arguments, which changes nothing because each is a plain field
     * store.
     */
    public ImageTextItemBinding(@NonNull View root, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
