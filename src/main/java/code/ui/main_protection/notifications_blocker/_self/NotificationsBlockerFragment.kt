/*
 * Hosts a two-tab pager, with a group tab and a history tab, for the notifications blocker screen.
 * It builds its view binding only after checking that every required view is present. It sends
 * page changes to its presenter, which calls setBlockingEnabled back on this fragment to show or
 * hide the options menu. The menu action is handed to whichever tab fragment is resumed. The
 * presenter is created in injectDependencies, so that call must come before attachPresenter or
 * requirePresenter, or the lateinit property throws.
 */
package code.ui.main_protection.notifications_blocker._self

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Y
import androidx.viewpager2.widget.ViewPager2
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.di.TaskFactory
import code.databinding.TabPagerBinding
import code.list.adapter.FragmentTabAdapter
import code.ui._base.BaseBindingFragment
import code.ui.main_protection.notifications_blocker._base.BaseNotificationsFragment
import code.ui.main_protection.notifications_blocker._base.BaseNotificationsListPresenter
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerBaseView
import code.ui.main_protection.notifications_blocker.group.NotificationsGroupFragment
import code.ui.main_protection.notifications_blocker.history.NotificationHistoryFragment
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

class NotificationsBlockerFragment : BaseBindingFragment<TabPagerBinding, BaseNotificationsFragment<*, *>>(), NotificationsBlockerView, TypedItemsDialogListener {

    private lateinit var presenter: NotificationsBlockerPresenter

    override fun getTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()
    /**
     * Every dialog type, choice and key is reported as handled, with no branching on the
     * arguments.
     */
    override fun isHandled(type: DialogType, which: Int, key: Any?): Boolean {
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        // The layout is inflated without attaching it to the container; the binding below then
        // takes its pieces from this view.
        val view = inflater.inflate(R.layout.fragment_notifications_blocker, container, false)
        // ID of the first required view that is not found in the layout
        var missingId = R.id.appBar
        if (Y.j<AppBarLayout>(view, R.id.appBar) != null) {
            missingId = R.id.tabLayout
            val tabLayout = Y.j<TabLayout>(view, R.id.tabLayout)
            if (tabLayout != null) {
                missingId = R.id.toolbar
                val toolbar = Y.j<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.viewPager
                    val viewPager = Y.j<ViewPager2>(view, R.id.viewPager)
                    if (viewPager != null) {
                        // The root view is cast to CoordinatorLayout here, so the layout's root
                        // must be of that type or this line throws.
                        return TabPagerBinding(view as CoordinatorLayout, tabLayout, toolbar, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        setupOptionsMenu {
            // The adapter's child fragments are searched for the first one that is resumed and
            // whose class matches one of the tabs. If the adapter is null or no such fragment
            // exists, the menu action does nothing.
            val frag1 = tabAdapter?.let { adapter ->
                adapter.fragment.childFragmentManager.fragments.firstOrNull {
                    it.isResumed && adapter.tabs.any { tb -> tb.fragmentClass.isInstance(it) }
                }
            } as BaseNotificationsFragment<*, *>?
            frag1?.let {
                // The dialog goes through the tab's own presenter view, so its menu items come
                // from that tab's presenter rather than from this fragment.
                val p = it.getPresenter() as BaseNotificationsListPresenter<*>
                (p.view as NotificationsBlockerBaseView?)?.showItemsDialog(DialogType.NOTIFICATION_MAIN_OPTIONS_MENU, p.getOptionsMenuItems(), Res.getString(R.string.menu), null)
            }
        }
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun requirePresenter() = presenter

    override fun injectDependencies(taskFactory: TaskFactory) {
        // A new presenter is created on each injection, using the app component's view-model
        // factory.
        presenter = NotificationsBlockerPresenterImpl(taskFactory.appComponent.viewModelFactory.get())
    }

    /**
     * The list order sets the tab positions, with group at 0 and history at 1.
     * NotificationsBlockerPresenterImpl.onTabSelected relies on exactly these positions.
     */
    override fun createTabs(): ArrayList<FragmentTabAdapter.Tab<out BaseNotificationsFragment<*, *>>> =
        arrayListOf(
            FragmentTabAdapter.Tab(Res.getString(R.string.text_group), NotificationsGroupFragment::class.java),
            FragmentTabAdapter.Tab(Res.getString(R.string.text_history), NotificationHistoryFragment::class.java)
        )

    override fun getTabLayout(): TabLayout = binding.tabLayout
    override fun getViewPager(): ViewPager2 = binding.viewPager

    override fun onPageSelectedChanged(position: Int) {
        super.onPageSelectedChanged(position)
        // The base class handles the page change first; the presenter then decides whether the
        // menu should be visible for the new page.
        presenter.onTabSelected(position)
    }

    override fun showItemsDialog(type: DialogType, items: List<OptionsMenuItem>, title: String, key: Any?) {
        TypedItemsDialogListener.Helper.showItemsDialog(this, type, key, title, items)
    }

    override fun close() {
        navigate(ActionNotificationsBlockerToClearLastNotificationsFragment(false))
    }

    override fun setBlockingEnabled(enabled: Boolean) {
        // The blocking state is mapped straight onto options-menu visibility.
        setOptionMenuVisibility(enabled)
    }
}
