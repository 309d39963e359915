package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * root and swipeRefreshLayout are both SwipeRefreshLayout, held in separate fields. getRoot always
 * returns root, so code that needs swipeRefreshLayout must read that field.
 */
public final class SwipeRecyclerBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRecyclerBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout2) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = refreshLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static SwipeRecyclerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, recyclerView,
                    (SwipeRefreshLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
