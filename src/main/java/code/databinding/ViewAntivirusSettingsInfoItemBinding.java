/*
 * Keeps references to an info item made of an icon, a title and a body text, rooted at a plain
 * View. Instances are built only through the constructor, which stores the given views unchanged.
 * getRoot hands back the root for adding to a parent.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_antivirus_settings_info_item.xml</code>.
 */
public final class ViewAntivirusSettingsInfoItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * textView and titleView share a type, so swapping their constructor arguments would compile
     * and put the body text where the title belongs.
     */
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Argument order is iconView, then textView, then titleView.
     */
    public ViewAntivirusSettingsInfoItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
