/*
 * Holds a tab screen's views: a CoordinatorLayout root, a TabLayout, a MaterialToolbar and a
 * ViewPager2, with getRoot returning the coordinator.
 */
package code.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class CoordinatorTabsBinding implements ViewBinding {

    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;

    public final CoordinatorLayout root;

    public final ViewPager2 viewPager;

    /**
     * The argument named tabLayout2 is the root CoordinatorLayout. The remaining arguments fill
     * tabLayout, toolbar and viewPager in order.
     */
    public CoordinatorTabsBinding(CoordinatorLayout tabLayout2, TabLayout tabLayout, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        this.root = tabLayout2;
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
