/*
 * Binds a layout made of a single HomeCleanCardView, kept as the root and returned by getRoot with
 * that type.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.home.HomeCleanCardView;

/**
 * View binding for <code>view_app_data_card.xml</code>.
 */
public final class ViewAppDataCardBinding implements ViewBinding {
    @NonNull
    public final HomeCleanCardView rootView;

    /**
     * The root is the binding's only state; there are no child views to look up.
     */
    public ViewAppDataCardBinding(@NonNull HomeCleanCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HomeCleanCardView getRoot() {
        return rootView;
    }
}
