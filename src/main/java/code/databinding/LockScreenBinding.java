/*
 * Inflates or wraps a layout whose root is a RelativeLayout and exposes six children: a
 * RecyclerView, an EmptyDataView, a SwitchCompat, a SwipeRefreshLayout, a MaterialToolbar and an
 * UnlockView. inflate creates the view tree and hands it to bind. bind finds each child by id and
 * either builds the binding or throws, naming the first absent id. The constructor only stores
 * references and is where both factories end.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.EmptyDataView;
import code.ui.widget.lock.UnlockView;

import com.google.android.material.appbar.MaterialToolbar;

public final class LockScreenBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final SwitchCompat lockStatusSwitch;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutAppLock;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final UnlockView unlockView;

    /**
     * Parameter names differ from field names: recyclerView becomes list, emptyView becomes
     * listNoData, switchView becomes lockStatusSwitch and refreshLayout becomes
     * swipeRefreshLayoutAppLock.
     */
    public LockScreenBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull EmptyDataView emptyView, @NonNull SwitchCompat switchView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
            @NonNull UnlockView unlockView) {
        this.root = root;
        this.list = recyclerView;
        this.listNoData = emptyView;
        this.lockStatusSwitch = switchView;
        this.swipeRefreshLayoutAppLock = refreshLayout;
        this.toolbar = toolbar;
        this.unlockView = unlockView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given so the inflater can derive layout params from it. attachToRoot false
        // keeps the view detached until the explicit addView below.
        View root = inflater.inflate(R.layout.lock_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so a layout missing several views reports only the first.
     * Example: with list, listNoData and lockStatusSwitch present but both
     * swipeRefreshLayoutAppLock and toolbar absent, id is R.id.swipeRefreshLayoutAppLock when the
     * block ends, and toolbar is never searched.
     */
    @NonNull
    public static LockScreenBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // A break from any check jumps past the return to the exception below, with id still set
        // to the view whose lookup failed.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.listNoData;
            EmptyDataView listNoData = ViewBindings.findChildViewById(rootView, id);
            if (listNoData == null) {
                break missingId;
            }

            id = R.id.lockStatusSwitch;
            SwitchCompat lockStatusSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lockStatusSwitch == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutAppLock;
            SwipeRefreshLayout swipeRefreshLayoutAppLock = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayoutAppLock == null) {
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

            // The cast to RelativeLayout runs after all six lookups, so a root of any other type
            // throws ClassCastException rather than the NullPointerException below.
            return new LockScreenBinding((RelativeLayout) rootView, list, listNoData,
                    lockStatusSwitch, swipeRefreshLayoutAppLock, toolbar, unlockView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
