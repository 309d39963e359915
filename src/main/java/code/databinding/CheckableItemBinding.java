/*
 * Holds direct references to an icon, a checkbox and a text view under one root, so callers reach
 * each child through a field instead of a lookup. The constructor only stores its arguments, and
 * getRoot returns the root passed in. Nothing checks that the three children belong to that root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatTextView text;

    public CheckableItemBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
            @NonNull MaterialCheckBox checkBox, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.checkBox = checkBox;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
