/*
 * Holds the views of a grouped history row: an icon, a title, a count and a menu button. The
 * caller finds these views first and passes them to the constructor, which stores them unchanged,
 * and getRoot returns the view the row was inflated into.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_notifications_blocker_history_group_item.xml</code>.
 */
public final class ViewNotificationsBlockerHistoryGroupItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView moreButton;

    /**
     * Text view for the group's count; the caller sets its text, and nothing here computes the
     * number.
     */
    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ViewNotificationsBlockerHistoryGroupItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView moreButton,
            @NonNull AppCompatTextView tvCount,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.moreButton = moreButton;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
