/*
 * Exposes three text views, an image, a divider and a ViewStub under a root view. The constructor
 * stores them as passed, and getRoot returns the root. The stub field keeps the ViewStub itself;
 * once the stub is inflated it removes itself from its parent, so the field then refers to a
 * detached view.
 */
package code.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewStubPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ViewStub stub;

    /**
     * titleText, subtitleText and footerText share a type, as do rootView and divider. A swapped
     * argument among either group compiles.
     */
    public ViewStubPanelBinding(@NonNull View rootView,
            @NonNull AppCompatTextView titleText, @NonNull View divider,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView footerText, @NonNull ViewStub stub) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.stub = stub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
