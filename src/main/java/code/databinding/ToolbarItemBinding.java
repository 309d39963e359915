/*
 * Holds a root view with a close button, an icon, a title, a divider and a subtitle supplied by
 * the caller. getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView subtitle;
    /**
     * title and subtitle share a type, and divider is a plain View that also accepts any of the
     * other views. Several misordered calls therefore compile without complaint.
     */
    public ToolbarItemBinding(@NonNull View root, @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull View divider, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.closeButton = closeButton;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
