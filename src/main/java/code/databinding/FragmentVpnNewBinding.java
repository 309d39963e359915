/*
 * Groups the views of the VPN screen as final fields under a ConstraintLayout root, which getRoot
 * returns. It has no inflate or bind of its own. Whoever builds it must locate all nineteen views
 * and pass them to the constructor in order, and nothing here checks them.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;
import code.ui.widget.LockableSwipeRefreshLayout;
import code.ui.widget.vpn.VpnLocationView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for <code>fragment_vpn_new.xml</code>.
 */
public final class FragmentVpnNewBinding implements ViewBinding {
    /**
     * Returned by getRoot. buttonContainer shares this type but is a separate view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton btnScrollUp;

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final ProgressBar connectingProgress;

    @NonNull
    public final VpnLocationView currentLocationView;

    /**
     * Typed as plain View, so only base View operations apply without a cast.
     */
    @NonNull
    public final View darkView;

    @NonNull
    public final AppCompatButton extendButton;

    @NonNull
    public final FrameLayout flConnectingProgress;

    @NonNull
    public final AppCompatImageView iconToolbar;

    @NonNull
    public final AppCompatImageView ivTopPartBackground;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final FrameLayout listVisibleArea;

    @NonNull
    public final AppCompatButton mainActionButton;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final LockableSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCurrentPlanOrTime;

    @NonNull
    public final AppCompatTextView tvTextMap;

    /**
     * Several parameters share a type: two AppCompatButton, two AppCompatImageView, two
     * FrameLayout, two AppCompatTextView and two ConstraintLayout, counting the root. Passing any
     * pair in swapped order still compiles but binds each field to the other view.
     */
    public FragmentVpnNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton btnScrollUp,
            @NonNull ConstraintLayout buttonContainer,
            @NonNull ProgressBar connectingProgress,
            @NonNull VpnLocationView currentLocationView,
            @NonNull View darkView,
            @NonNull AppCompatButton extendButton,
            @NonNull FrameLayout flConnectingProgress,
            @NonNull AppCompatImageView iconToolbar,
            @NonNull AppCompatImageView ivTopPartBackground,
            @NonNull RecyclerView list,
            @NonNull EmptyDataView listNoData,
            @NonNull FrameLayout listVisibleArea,
            @NonNull AppCompatButton mainActionButton,
            @NonNull RelativeLayout rlMain,
            @NonNull LockableSwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView tvCurrentPlanOrTime,
            @NonNull AppCompatTextView tvTextMap) {
        // Assigns each argument unchecked. The @NonNull marks only inform tooling, so a null
        // stored here fails only when a caller uses that field.
        this.rootView = rootView;
        this.btnScrollUp = btnScrollUp;
        this.buttonContainer = buttonContainer;
        this.connectingProgress = connectingProgress;
        this.currentLocationView = currentLocationView;
        this.darkView = darkView;
        this.extendButton = extendButton;
        this.flConnectingProgress = flConnectingProgress;
        this.iconToolbar = iconToolbar;
        this.ivTopPartBackground = ivTopPartBackground;
        this.list = list;
        this.listNoData = listNoData;
        this.listVisibleArea = listVisibleArea;
        this.mainActionButton = mainActionButton;
        this.rlMain = rlMain;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvCurrentPlanOrTime = tvCurrentPlanOrTime;
        this.tvTextMap = tvTextMap;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor; no new view is created.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
