/*
 * Holds a root and three image views for signal levels one to three. Nothing here decides which
 * level is shown. Callers read the fields and change the images themselves.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_vpn_signal_level.xml</code>.
 */
public final class ViewVpnSignalLevelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView levelOneItem;

    @NonNull
    public final AppCompatImageView levelThreeItem;

    @NonNull
    public final AppCompatImageView levelTwoItem;

    /**
     * Parameters run one, three, two, matching the field order rather than the level order. All
     * three are AppCompatImageView, so passing them in level order compiles but swaps levels two
     * and three.
     */
    public ViewVpnSignalLevelBinding(@NonNull View rootView,
            @NonNull AppCompatImageView levelOneItem,
            @NonNull AppCompatImageView levelThreeItem,
            @NonNull AppCompatImageView levelTwoItem) {
        this.rootView = rootView;
        this.levelOneItem = levelOneItem;
        this.levelThreeItem = levelThreeItem;
        this.levelTwoItem = levelTwoItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
