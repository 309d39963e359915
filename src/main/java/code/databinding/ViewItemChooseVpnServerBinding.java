/*
 * Holds the views of one VPN server row: flag, country name, status icon, a ping area with a
 * SignalLevelView, a time label, a progress bar, and a disabled overlay view. The constructor
 * takes ten references in a fixed order and stores them; getRoot returns the root unchanged.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.SignalLevelView;

/**
 * View binding for <code>view_item_choose_vpn_server.xml</code>.
 */
public final class ViewItemChooseVpnServerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout flMain;

    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View ivDisabledView;

    @NonNull
    public final SignalLevelView ivPing;

    @NonNull
    public final AppCompatImageView ivServerFlag;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final LinearLayout llPing;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A plain TextView, unlike the AppCompat text views elsewhere in this row.
     */
    @NonNull
    public final TextView tvPingTime;

    @NonNull
    public final AppCompatTextView tvServerCountryName;

    /**
     * ivServerFlag and ivStatus are both AppCompatImageView, so swapping them at a call site still
     * compiles and only shows the wrong image at runtime.
     */
    public ViewItemChooseVpnServerBinding(@NonNull View rootView,
            @NonNull FrameLayout flMain,
            @NonNull View ivDisabledView,
            @NonNull SignalLevelView ivPing,
            @NonNull AppCompatImageView ivServerFlag,
            @NonNull AppCompatImageView ivStatus,
            @NonNull LinearLayout llPing,
            @NonNull ProgressBar progressBar,
            @NonNull TextView tvPingTime,
            @NonNull AppCompatTextView tvServerCountryName) {
        this.rootView = rootView;
        this.flMain = flMain;
        this.ivDisabledView = ivDisabledView;
        this.ivPing = ivPing;
        this.ivServerFlag = ivServerFlag;
        this.ivStatus = ivStatus;
        this.llPing = llPing;
        this.progressBar = progressBar;
        this.tvPingTime = tvPingTime;
        this.tvServerCountryName = tvServerCountryName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
