/*
 * Wraps a HomeCleanCardView that is the whole layout and keeps no child references; getRoot
 * returns it typed as HomeCleanCardView, so callers need no cast.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.home.HomeCleanCardView;

/**
 * View binding for <code>view_downloads_card.xml</code>.
 */
public final class ViewDownloadsCardBinding implements ViewBinding {
    @NonNull
    public final HomeCleanCardView rootView;

    public ViewDownloadsCardBinding(@NonNull HomeCleanCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HomeCleanCardView getRoot() {
        return rootView;
    }
}
