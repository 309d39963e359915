/*
 * Pairs a root view with a HideableInfoPanelView child so code can reach the panel directly; the
 * constructor stores both and getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.common.HideableInfoPanelView;

/**
 * View binding for <code>view_info_item.xml</code>.
 */
public final class ViewInfoItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HideableInfoPanelView infoView;

    public ViewInfoItemBinding(@NonNull View rootView, @NonNull HideableInfoPanelView infoView) {
        this.rootView = rootView;
        this.infoView = infoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
