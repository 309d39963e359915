/*
 * Shows the battery-saving recommendation items, binds the views it requires by ID, and wires item
 * clicks to navigation. A BatteryRecommendationsPresenter2 created in setupComponent observes the
 * shared BatteryStateViewModel. When a recommendation is selected there, it calls back into
 * onRecommendationSelected, which waits for layout before dealing with the matching item.
 * Selecting the low-battery item sends a fragment result and pops back to the battery screen.
 */
package code.ui.main_optimization.battery.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BatterySaveRecommendationType
import code.databinding.BatteryRecommendationsBinding
import code.di.TaskFactory
import code.ui._base.BaseFragment
import code.ui.widget.battery.BatteryRecommendationItemPointView
import code.ui.widget.battery.BatteryRecommendationItemView

@Suppress("UNCHECKED_CAST")
class BatteryRecommendationsFragment : BaseFragment<BatteryRecommendationsBinding>(),
    BatteryRecommendationsPresenter {
    /**
     * Set only in setupComponent, which must run before attachPresenter or getPresenter, or those
     * calls throw UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BatteryRecommendationsView

    /**
     * Binding fields are named by position, not by meaning. For example, COLD maps to firstItem
     * because briColdBattery is bound first.
     */
    override fun onRecommendationSelected(type: BatterySaveRecommendationType) {
        val itemView = when (type) {
            BatterySaveRecommendationType.MAX_CHARGE -> binding.secondItem
            BatterySaveRecommendationType.MIN_CHARGE -> binding.fourthItem
            BatterySaveRecommendationType.HOT -> binding.thirdItem
            BatterySaveRecommendationType.COLD -> binding.firstItem
        }
        // The listener is attached to the item's tree and gets this fragment, so its work runs
        // after a layout pass, when the item's position is known.
        itemView.viewTreeObserver?.addOnGlobalLayoutListener(ScrollToItemLayoutListener(itemView, this))
    }

    /**
     * Inflates without attaching to the parent and fails fast, naming the resource, if any
     * required view is missing.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): BatteryRecommendationsBinding {
        val rootView = inflater.inflate(
                R.layout.fragment_battery_recommendations,
                group, false
            )

        // A missing ID throws a NullPointerException whose message carries the full resource name,
        // not the bare number.
        val view1 = Y.j(rootView, R.id.briColdBattery) as BatteryRecommendationItemView?
        if (view1 == null) {
            val resourceName = rootView.resources.getResourceName(R.id.briColdBattery)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val view2 = Y.j(rootView, R.id.briFullBattery) as BatteryRecommendationItemView?
        if (view2 == null) {
            val resourceName = rootView.resources.getResourceName(R.id.briFullBattery)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val view3 = Y.j(rootView, R.id.briHotBattery) as BatteryRecommendationItemView?
        if (view3 == null) {
            val resourceName = rootView.resources.getResourceName(R.id.briHotBattery)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val view4 = Y.j(rootView, R.id.briLowBattery) as BatteryRecommendationItemView?
        if (view4 == null) {
            val resourceName = rootView.resources.getResourceName(R.id.briLowBattery)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val view5 = Y.j(rootView, R.id.briPointStop) as BatteryRecommendationItemPointView?
        if (view5 == null) {
            val resourceName = rootView.resources.getResourceName(R.id.briPointStop)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val view6 = Y.j(rootView, R.id.chargeMaxSave) as BatteryRecommendationItemPointView?
        if (view6 == null) {
            val resourceName = rootView.resources.getResourceName(R.id.chargeMaxSave)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The layout root must be a NestedScrollView; it serves as both the binding root and the
        // scroll container.
        val scrollView = rootView as NestedScrollView
        // The binding takes its items as first, fourth, second, third.
        return BatteryRecommendationsBinding(scrollView, view1, view4, view2, view3,
                scrollView)
    }

    /**
     * Only the hot (third) and low-battery (fourth) items get click actions here.
     */
    override fun onFragmentViewCreated(view: View, bundle: Bundle?) {
        super.onFragmentViewCreated(view, bundle)

        binding.thirdItem.setOnClickListener { _: Int ->
            navigate(ActionBatterySaveRecommendationToAccelerationFragment(false, false, false))
        }
        // The result is set before the pop so the battery fragment gets it once it is started
        // again. popBackStack with inclusive false keeps batteryFragment as the new top.
        binding.fourthItem.setOnClickListener { _: Int ->
            setFragmentResult("RECOMMENDATION_LOW_BATTERY_REQUEST", bundleOf(
                "EXTRA_IS_NEED_SHOW_RIPPLE_ON_BATTERY_MODE" to true
            ))

            findNavController().popBackStack(R.id.batteryFragment, false)
        }
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun getPresenter() = presenter

    /**
     * Takes the view model factory from the app component, the same kind of factory the lazy view
     * model lookup in the presenter needs.
     */
    override fun setupComponent(component: TaskFactory) {
        presenter = BatteryRecommendationsPresenter2(component.appComponent.viewModelFactoryProvider.get())
    }
}
