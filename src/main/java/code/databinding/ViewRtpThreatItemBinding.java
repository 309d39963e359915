/*
 * Holds the views of a threat row: an inner ConstraintLayout background, an icon, a title and a
 * button that opens the threat. The constructor stores the references unchanged, and getRoot
 * returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_rtp_threat_item.xml</code>.
 */
public final class ViewRtpThreatItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * The inner layout is kept apart from the root, so callers can style it or listen on it
     * without touching rootView.
     */
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView openThreatButton;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewRtpThreatItemBinding(@NonNull View rootView,
            @NonNull ConstraintLayout background,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView openThreatButton,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.background = background;
        this.iconView = iconView;
        this.openThreatButton = openThreatButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
