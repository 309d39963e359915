/*
 * Binds the CoordinatorLayout root of activity_manage_app_data to five child views: two
 * MoreItemCardView entries, a SwipeRefreshLayout, a MaterialToolbar and an UnlockView. Callers can
 * use inflate, which creates the layout unattached, optionally adds it to a parent and then calls
 * bind. They can also call bind directly on a view they already have. bind resolves the children
 * in the order manageAppCache, manageAppData, refreshLayout, toolbar, unlockView and stops at the
 * first one absent, so a binding instance always holds all five non-null views.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.lock.UnlockView;
import code.ui.widget.more.MoreItemCardView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>activity_manage_app_data.xml</code>.
 */
public final class ActivityManageAppDataBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MoreItemCardView manageAppCache;

    @NonNull
    public final MoreItemCardView manageAppData;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final UnlockView unlockView;

    public ActivityManageAppDataBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MoreItemCardView manageAppCache,
            @NonNull MoreItemCardView manageAppData,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull UnlockView unlockView) {
        this.rootView = rootView;
        this.manageAppCache = manageAppCache;
        this.manageAppData = manageAppData;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.unlockView = unlockView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageAppDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageAppDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the inflated root, which bind needs as its search
        // origin; a non-null parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_manage_app_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageAppDataBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each lookup writes its id before searching, so breaking out of this block leaves id set
        // to the view that could not be found and skips every later lookup.
        missingId: {
            id = R.id.manageAppCache;
            MoreItemCardView manageAppCache = ViewBindings.findChildViewById(rootView, id);
            if (manageAppCache == null) {
                break missingId;
            }

            id = R.id.manageAppData;
            MoreItemCardView manageAppData = ViewBindings.findChildViewById(rootView, id);
            if (manageAppData == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unlockView;
            UnlockView unlockView = ViewBindings.findChildViewById(rootView, id);
            if (unlockView == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all five lookups succeeded; a
            // root of another type throws ClassCastException.
            return new ActivityManageAppDataBinding((CoordinatorLayout) rootView, manageAppCache,
                    manageAppData, refreshLayout, toolbar, unlockView);
        }
        // Converts the numeric id into its resource name in package:type/entry form, so a missing
        // toolbar is reported by a name ending in id/toolbar rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
