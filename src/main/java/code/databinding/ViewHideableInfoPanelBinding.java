/*
 * Holds the root of a hideable info panel plus its close button, body text and title, all passed
 * in by whoever inflated the layout.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_hideable_info_panel.xml</code>.
 */
public final class ViewHideableInfoPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A plain ImageButton rather than an AppCompat type; no click listener is attached in this
     * binding, so callers wire the close action.
     */
    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewHideableInfoPanelBinding(@NonNull View rootView,
            @NonNull ImageButton closeBtn,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
