/*
 * Holds the views of a single history entry: icon, title, description, date and a menu button. The
 * constructor keeps the references exactly as given, with no lookup or checks, and getRoot returns
 * the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_notifications_blocker_history_item.xml</code>.
 */
public final class ViewNotificationsBlockerHistoryItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView moreButton;

    /**
     * Date text is filled in by the caller; this binding formats nothing.
     */
    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The views are passed by position and three of them share a type, so swapping two text views
     * still compiles but binds the wrong ones.
     */
    public ViewNotificationsBlockerHistoryItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView moreButton,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.moreButton = moreButton;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
