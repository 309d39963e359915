/*
 * Holds the views of a row made of a title, a description and a switch, so callers use fields
 * instead of repeated lookups. The constructor only stores the references it is given, and getRoot
 * returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_notification_settings_bool_item.xml</code>.
 */
public final class ViewNotificationSettingsBoolItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Nothing is checked here, and the annotations do not stop a null reference from being stored.
     */
    public ViewNotificationSettingsBoolItemBinding(@NonNull View rootView,
            @NonNull AppCompatTextView descView,
            @NonNull SwitchCompat switchView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.descView = descView;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
