/*
 * Groups a TabLayout, a MaterialToolbar and a ViewPager2 under a CoordinatorLayout root. The
 * constructor assigns each one, and getRoot returns the coordinator. No link between the tabs and
 * the pager is made here; the caller wires them.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The four parameters have unrelated types, so a misordered call fails to compile.
     */
    public TabPagerBinding(@NonNull CoordinatorLayout rootLayout,
                            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
                            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
