package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * root and refreshLayout2 are both SwipeRefreshLayout, held in separate fields. getRoot always
 * returns root, so code that needs refreshLayout2 must read that field.
 */
public final class SwipeRecyclerBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout2;

    public SwipeRecyclerBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout2) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout2 = refreshLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
