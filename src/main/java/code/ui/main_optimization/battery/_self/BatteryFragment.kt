/*
 * Battery screen that shows an info page and an operating-modes page in a ViewPager2, with an
 * options menu and item dialogs handled by a BatteryOptionsPresenter. A fragment result carrying a
 * ripple flag posts, after 150 ms, a runnable that calls selectNextTab. When page 1 is then
 * selected, the max battery mode container on the operating-modes page gets a ripple once, and the
 * flag is cleared.
 */
package code.ui.main_optimization.battery._self

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.databinding.FragmentBatteryBinding
import code.databinding.RelativeLayoutViewBinding
import code.list.adapter.FragmentTabAdapter
import code.ui._base.BaseBindingFragment
import code.ui._base.PresenterContract
import code.ui.dialogs.OptionsMenuDialog
import code.ui.main_optimization.battery._base.BaseBatteryTabFragment
import code.ui.main_optimization.battery.tab_info.BatteryTabInfoFragment
import code.ui.main_optimization.battery.tab_operating_modes.BatteryOperatingModesFragment
import code.ui.widget.battery.BooleanNoOpCallback
import code.utils.FileSizeHelper as Res
import code.utils.extensions.RippleRunnable
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener
import code.di.TaskFactory
import com.google.android.material.tabs.TabLayout

class BatteryFragment : BaseBindingFragment<FragmentBatteryBinding, BaseBatteryTabFragment<*, *>>(),
    BatteryFragmentView,
    TypedItemsDialogListener {

    /**
     * Set by injectDependencies; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BatteryFragmentPresenter
    /**
     * Pending-ripple flag: set from the fragment result and cleared only once the ripple has been
     * posted.
     */
    private var showRipple = false

    override fun injectDependencies(taskFactory: TaskFactory) {
        presenter = BatteryOptionsPresenter(taskFactory.appComponent.batteryProvider.get())
    }

    override fun requirePresenter(): PresenterContract = presenter

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun createTabs(): ArrayList<FragmentTabAdapter.Tab<out BaseBatteryTabFragment<*, *>>> {
        // Tab order matters: position 1 must stay the operating-modes page for
        // onPageSelectedChanged.
        return arrayListOf(
            FragmentTabAdapter.Tab<BaseBatteryTabFragment<*, *>>(
                Res.getString(R.string.battery_tab_info),
                BatteryTabInfoFragment::class.java
            ),
            FragmentTabAdapter.Tab<BaseBatteryTabFragment<*, *>>(
                Res.getString(R.string.battery_tab_operating_modes),
                BatteryOperatingModesFragment::class.java
            )
        )
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // Both pages are made with the pager, so the operating-modes page is there when its tab is
        // selected for the ripple.
        getViewPager().offscreenPageLimit = 1

        // A missing flag in the result bundle reads as false, so no ripple is scheduled.
        setFragmentResultListener(
            "RECOMMENDATION_LOW_BATTERY_REQUEST"
        ) { _, bundle: Bundle ->
            showRipple = bundle.getBoolean("EXTRA_IS_NEED_SHOW_RIPPLE_ON_BATTERY_MODE", false)
            if (showRipple)
                // The 150 ms delay on the main looper gives the pager time to settle before the
                // tab switch.
                Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(
                    callback = this@BatteryFragment
                ), 150)
        }

        // The options menu's action asks the presenter to refresh.
        setupOptionsMenu {
            presenter.refresh()
        }



    }

    override fun navigateToDefault() {
        navigate(BatteryFragmentDirections.defaultAction())
    }

    override fun navigateToAction() {
        navigate(BatteryFragmentAction(false))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false because the fragment returns the root view itself.
        return FragmentBatteryBinding.inflate(inflater, container, false)
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getTabLayout(): TabLayout = binding.tabLayout

    override fun getViewPager(): ViewPager2 = binding.viewPager

    override fun onPageSelectedChanged(position: Int) {
        super.onPageSelectedChanged(position)
        if (1 == position && showRipple) {
            tabAdapter?.run {
                // The page is looked up by its position in the child fragment manager's list, and
                // the code continues only if it is the operating-modes page.
                val tab = fragment.childFragmentManager.fragments[position] as BaseBatteryTabFragment<*, *>?
                if (tab != null && tab is BatteryOperatingModesFragment) {
                    // The mode view's layout binding is cast to reach its info container.
                    val containerInfo = (tab.binding.batteryModeMax.layout as RelativeLayoutViewBinding).containerInfo
                    // Starts a 600 ms ripple after 150 ms on the next animation frame; its
                    // completion callback does nothing.
                    containerInfo.postOnAnimationDelayed(
                        RippleRunnable(containerInfo, 600L, BooleanNoOpCallback),
                        150L
                    )
                    // Cleared only here, so if the page was not found, the ripple stays pending
                    // for the next selection of page 1.
                    showRipple = false
                }
            }
        }
    }

    override fun createFragmentTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    override fun showScanResult(type: DialogType, items: ArrayList<OptionsMenuItem>, title: String) {
        // The dialog is shown with no extra object.
        OptionsMenuDialog.FACTORY.show(this, type, null, title, items)
    }

    override fun showItemsDialog(
        type: DialogType,
        items: List<OptionsMenuItem>,
        title: String,
        obj: Any?
    ) {
        TypedItemsDialogListener.showItemsDialog(this, type, obj, title, items)
    }

    override fun onItemsConfirmed(type: String, items: List<Any?>, obj: Any?) {
        throw  NullPointerException()
    }

    override fun isHandled(
        type: DialogType,
        position: Int,
        object1: Any?
    ): Boolean {
        // Every item action goes to the presenter by position, and the event always counts as
        // handled; object1 is ignored.
        presenter.onAppItemAction(type, position)
        return true
    }

}
