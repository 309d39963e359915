/*
 * Groups typed references to the views of a real-time protection screen: the toolbar and status
 * switch with its texts, the list with its refresh wrapper, the empty-data view, an analyzing
 * status view and a permission panel. There is no inflate or bind here, so an instance comes only
 * from calling the constructor with views already taken from one tree. The class keeps them in
 * final fields and hands back the root through getRoot.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;
import code.ui.widget.optimization.statusView.ScanningStatusView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_real_time_protection.xml</code>.
 */
public final class RealTimeProtectionBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout. permissionStateView is a separate ConstraintLayout field, so the
     * two must not be confused when showing or hiding parts of the screen.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton allowBtn;

    @NonNull
    public final ScanningStatusView analyzingView;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final ConstraintLayout permissionStateView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A SwitchCompat, paired on screen data-wise with switchTitle and switchText; the binding only
     * stores it and does not link its state to either text.
     */
    @NonNull
    public final SwitchCompat rtpStatusSwitch;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutList;

    @NonNull
    public final AppCompatTextView switchText;

    @NonNull
    public final AppCompatTextView switchTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RelativeLayout turnOnStatusPanel;

    public RealTimeProtectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton allowBtn,
            @NonNull ScanningStatusView analyzingView,
            @NonNull EmptyDataView listNoData,
            @NonNull ConstraintLayout permissionStateView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwitchCompat rtpStatusSwitch,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutList,
            @NonNull AppCompatTextView switchText,
            @NonNull AppCompatTextView switchTitle,
            @NonNull MaterialToolbar toolbar,
            @NonNull RelativeLayout turnOnStatusPanel) {
        this.rootView = rootView;
        this.allowBtn = allowBtn;
        this.analyzingView = analyzingView;
        this.listNoData = listNoData;
        this.permissionStateView = permissionStateView;
        this.recyclerView = recyclerView;
        this.rtpStatusSwitch = rtpStatusSwitch;
        this.swipeRefreshLayoutList = swipeRefreshLayoutList;
        this.switchText = switchText;
        this.switchTitle = switchTitle;
        this.toolbar = toolbar;
        this.turnOnStatusPanel = turnOnStatusPanel;
    }

    /**
     * Returns the ConstraintLayout set at construction, so callers can use it as a
     * ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
