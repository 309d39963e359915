/*
 * Couples a root view with one HideableInfoPanelView child. The constructor stores both, and
 * getRoot returns the root rather than the panel, even though the panel is the only named child.
 */
package code.databinding;

import android.view.View;

import code.ui.widget.common.HideableInfoPanelView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HideableInfoPanelView infoPanel;

    public InfoPanelBinding(@NonNull View rootView,
            @NonNull HideableInfoPanelView infoPanel) {
        this.rootView = rootView;
        this.infoPanel = infoPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
