/*
 * Finds and holds the views of a lock-screen overlay under a RelativeLayout root: a title, an
 * unlock view, a close button and a fingerprint button. inflate always inflates without attaching,
 * adds the result to the parent if asked, and then bind looks up each child in a fixed order. The
 * binding is built only when every view is found; otherwise bind throws an exception that names
 * the first missing view.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.lock.UnlockView;

/**
 * View binding for <code>view_overlay_start_lock_screen.xml</code>.
 */
public final class ViewOverlayStartLockScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView closeBtn;

    @NonNull
    public final AppCompatImageView fingerprintBtn;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final UnlockView unlockView;

    public ViewOverlayStartLockScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView closeBtn,
            @NonNull AppCompatImageView fingerprintBtn,
            @NonNull AppCompatTextView tvTitle,
            @NonNull UnlockView unlockView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.fingerprintBtn = fingerprintBtn;
        this.tvTitle = tvTitle;
        this.unlockView = unlockView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent and no attachment.
     */
    @NonNull
    public static ViewOverlayStartLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverlayStartLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets a parent supply layout parameters while still
        // returning the new root, which bind needs. Attaching separately below keeps that root in
        // hand.
        View root = inflater.inflate(R.layout.view_overlay_start_lock_screen, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverlayStartLockScreenBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // The lookups run in the order closeBtn, fingerprintBtn, tvTitle, unlockView. A null
        // result jumps past the return, with id naming that view.
        missingId: {
            id = R.id.closeBtn;
            AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.fingerprintBtn;
            AppCompatImageView fingerprintBtn = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.unlockView;
            UnlockView unlockView = ViewBindings.findChildViewById(rootView, id);
            if (unlockView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Any other root type throws
            // ClassCastException, but only after all four lookups have succeeded.
            return new ViewOverlayStartLockScreenBinding((RelativeLayout) rootView, closeBtn,
                    fingerprintBtn, tvTitle, unlockView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
