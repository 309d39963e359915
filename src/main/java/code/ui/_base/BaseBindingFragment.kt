/*
 * setupLayout ties the parts together. It builds the tab list once, wraps it in a
 * FragmentTabAdapter, installs that adapter on the pager and registers a page-change callback. It
 * then lets TabLayoutMediator create one labelled tab per page. The abstract view getters must
 * return views that already exist when setupLayout runs.
 */
package code.ui._base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import code.list.adapter.FragmentTabAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Screen made of tabs: one page of type T per tab in a ViewPager2, with the tab bar kept in step.
 * Subclasses inject their presenter and attach it through BaseFragment's hooks, and name their
 * tabs and views.
 */
abstract class BaseBindingFragment<VB : ViewBinding, T : Fragment> : BaseFragment<VB>() {

    /**
     * Null until setupLayout has run.
     */
    var tabAdapter: FragmentTabAdapter<T>? = null

    abstract fun requirePresenter(): PresenterContract

    abstract fun createTabs(): ArrayList<FragmentTabAdapter.Tab<out T>>

    abstract fun getTabLayout(): TabLayout

    abstract fun getViewPager(): ViewPager2

    /**
     * Called with the position of each newly selected page.
     */
    open fun onPageSelectedChanged(position: Int) {}

    /**
     * Transaction for the dialogs this screen shows; the child fragment manager by default.
     */
    open fun createFragmentTransaction(): FragmentTransaction = childFragmentManager.beginTransaction()

    /**
     * Routes BaseFragment's transaction hook through the overridable factory.
     */
    override fun getTransaction(): FragmentTransaction? = createFragmentTransaction()

    override fun getPresenter(): IPresenter = requirePresenter()

    @Suppress("UNCHECKED_CAST")
    override fun setupLayout() {
        // The same list feeds both the adapter and the tab labels, so the tab at position n shows
        // the label of page n.
        val tabs = createTabs()
        val adapter = FragmentTabAdapter(this, tabs)
        tabAdapter = adapter
        val pager = getViewPager()
        pager.adapter = adapter
        // The cast only matches PageChangeCallback's parameter type; the callback is added again
        // each time setupLayout runs.
        pager.registerOnPageChangeCallback(PageChangeCallback(this as BaseBindingFragment<ViewBinding, Fragment>))
        // attach must come after the pager's adapter is set, because TabLayoutMediator requires an
        // adapter when it attaches.
        TabLayoutMediator(getTabLayout(), pager) { tab, position ->
            tab.text = tabs[position].label
        }.attach()
    }

    /**
     * Moves the pager on to the second tab once it has laid out.
     */
    fun selectNextTab() {
        val pager = getViewPager()
        // Posting delays the switch until the pager's pending layout has run.
        pager.post(DispatchRunnable(pager, this))
    }
}
