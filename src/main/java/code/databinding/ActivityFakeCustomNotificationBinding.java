/*
 * Holds typed references to the root FrameLayout of activity_fake_custom_notification and to its
 * two FrameLayout children, bottomLayout and frame. The one-argument inflate calls the
 * three-argument one with no parent. That version inflates the layout detached, adds it to the
 * parent if asked, and then hands the root to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>activity_fake_custom_notification.xml</code>.
 */
public final class ActivityFakeCustomNotificationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final FrameLayout frame;

    public ActivityFakeCustomNotificationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout bottomLayout,
            @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFakeCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFakeCustomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the inflater always returns the layout's own root
        // rather than the parent; attaching, when wanted, is done by hand just below.
        View root = inflater.inflate(R.layout.activity_fake_custom_notification, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable but is dereferenced here, so calling with attachToParent
            // true and a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFakeCustomNotificationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        missingId: {
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // Reached only after both children were found; the cast expects the root to be a
            // FrameLayout, and any other view type throws ClassCastException here.
            return new ActivityFakeCustomNotificationBinding((FrameLayout) rootView, bottomLayout,
                    frame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
