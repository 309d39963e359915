package code.ui._base;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A ViewPager2 page change callback that forwards page selection to the host fragment.
 */
final public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final BaseBindingFragment<ViewBinding, Fragment> host;

    public PageChangeCallback(final BaseBindingFragment<ViewBinding, Fragment> host) {
        this.host = host;
    }

    /**
     * Runs only when a new page is selected, not while scrolling; the position reaches the host
     * unchanged.
     */
    @Override
    public final void onPageSelected(final int position) {
        // Notify the host fragment that the page has been selected.
        this.host.onPageSelectedChanged(position);
    }
}
