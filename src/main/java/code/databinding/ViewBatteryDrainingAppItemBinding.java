/*
 * Keeps references to one row of a battery-draining app list under a plain View root: a
 * FileIconView icon, a title, a subtitle with its own icon, a sub text and a consumption text. The
 * constructor stores them unchanged, and getRoot returns the root. There is no lookup code, so
 * callers must supply views from the same row.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.file_manager.FileIconView;

/**
 * View binding for <code>view_battery_draining_app_item.xml</code>.
 */
public final class ViewBatteryDrainingAppItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView consumptionView;

    /**
     * Typed as FileIconView from the file_manager widget package rather than a plain image view.
     */
    @NonNull
    public final FileIconView iconView;

    @NonNull
    public final AppCompatTextView subTextView;

    @NonNull
    public final AppCompatImageView subTitleIconView;

    @NonNull
    public final AppCompatTextView subTitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The four AppCompatTextView arguments come in the order consumptionView, subTextView,
     * subTitleView, titleView. Swapping any two compiles but mislabels the row.
     */
    public ViewBatteryDrainingAppItemBinding(@NonNull View rootView,
            @NonNull AppCompatTextView consumptionView,
            @NonNull FileIconView iconView,
            @NonNull AppCompatTextView subTextView,
            @NonNull AppCompatImageView subTitleIconView,
            @NonNull AppCompatTextView subTitleView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.consumptionView = consumptionView;
        this.iconView = iconView;
        this.subTextView = subTextView;
        this.subTitleIconView = subTitleIconView;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
