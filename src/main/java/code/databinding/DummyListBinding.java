/*
 * Holds the views of a list screen that can also show a disabled-section view and a permission
 * placeholder beside its items. The constructor's parameters have generic names that map to
 * descriptively named fields, and getRoot returns the ConstraintLayout passed first. Nothing here
 * switches between the list, the empty view and the placeholder; the binding only exposes them.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;
import code.ui.widget.common.DummyWithImageView;

public final class DummyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionEnableSection;

    @NonNull
    public final AppCompatButton actionPermission;

    @NonNull
    public final View disabledSectionView;

    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final DummyWithImageView needPermissionsView;

    /**
     * Mapping by position: firstButton becomes actionEnableSection, secondButton becomes
     * actionPermission, and divider becomes disabledSectionView. Likewise refreshLayout becomes
     * itemsView, recyclerView becomes list, emptyView becomes listNoData and dummyView becomes
     * needPermissionsView. The two buttons share a type, so swapping them compiles.
     */
    public DummyListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull View divider, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout frame,
            @NonNull EmptyDataView emptyView, @NonNull DummyWithImageView dummyView) {
        this.rootLayout = rootLayout;
        this.actionEnableSection = firstButton;
        this.actionPermission = secondButton;
        this.disabledSectionView = divider;
        this.itemsView = refreshLayout;
        this.list = recyclerView;
        this.frame = frame;
        this.listNoData = emptyView;
        this.needPermissionsView = dummyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
