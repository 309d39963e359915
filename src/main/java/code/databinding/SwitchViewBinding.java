/*
 * Holder for a settings row with an icon, a switch and a title inside a RelativeLayout; the
 * constructor stores each view as given and getRoot returns the rootView argument.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchViewBinding implements ViewBinding {
    public final View rootView;

    public final AppCompatImageView iconView;

    public final RelativeLayout relativeLayout;

    public final SwitchCompat switchView;

    public final AppCompatTextView titleView;

    public SwitchViewBinding(View rootView,
                             AppCompatImageView iconView,
                             RelativeLayout relativeLayout,
                             SwitchCompat switchView,
                             AppCompatTextView titleView) {
        // No check is made that relativeLayout or the other views belong to rootView; the caller
        // has to pass views taken from the same inflated layout.
        this.rootView = rootView;
        this.iconView = iconView;
        this.relativeLayout = relativeLayout;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
