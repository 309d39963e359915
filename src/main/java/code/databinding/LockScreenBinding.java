package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;
import code.ui.widget.lock.UnlockView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a RelativeLayout screen with a list, an empty-state view, a switch, a refresh
 * layout, a toolbar and an UnlockView. getRoot returns the RelativeLayout.
 */
public final class LockScreenBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final UnlockView unlockView;

    /**
     * Parameters follow field order, and each has a different declared type.
     */
    public LockScreenBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull EmptyDataView emptyView, @NonNull SwitchCompat switchView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
            @NonNull UnlockView unlockView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.switchView = switchView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.unlockView = unlockView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
