/*
 * Shows the battery info tab by filling its views with data that the presenter pushes back through
 * showBatteryInfo, showBatteryStatus, showDrainingApps and showChargingState. The presenter is
 * built in setupComponent from the app component's battery info provider and is handed this
 * fragment in attachView. showBatteryInfo drives the arc gauge and the temperature, voltage,
 * current and power rows, hiding a row and its divider when its reading equals Float.MIN_VALUE.
 * showBatteryStatus switches between a health label reported by the system and a capacity
 * breakdown with a colour-coded health percent. Draining apps go into a lazily built ArrayAdapter,
 * and their card is shown only when that list has items.
 */
package code.ui.main_optimization.battery.tab_info

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BatterStatusData
import code.data.BatteryDrainingApp
import code.data.BatteryInfoData
import code.databinding.FragmentBatteryTabInfoBinding
import code.di.TaskFactory
import code.list.view.battery.BatteryDrainingItemView
import code.list.view.battery.BatteryItemInflater
import code.ui.main_optimization.battery._base.BaseBatteryTabFragment
import code.ui.main_optimization.battery._self.ActionBatteryFragmentToBatteryStatusControlFragment
import code.ui.main_optimization.battery._self.BatteryFragmentDirections
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.ui.widget.progress.ArcProgressView
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setGone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.tools.BatteryTools
import kotlin.math.abs

/**
 * Implements BatteryTabInfoView so the presenter can drive it; the type arguments fix the
 * presenter class and the view binding used by the base tab class.
 */
class BatteryTabInfoFragment : BaseBatteryTabFragment<BatteryInfoFragment,
        FragmentBatteryTabInfoBinding>(), BatteryTabInfoView {

    override fun getEmptyView(): DummyWithImageView = binding.needPermissionsView

    override fun getScrollView(): NestedScrollView = binding.contentView

    override fun getStatusView(): ScanningStatusView = binding.scanningView

    override fun getActionButton() = binding.actionPermissionButton

    override fun setupComponent(dependeciesComponent: TaskFactory) {
        // attachView calls into the presenter assigned here, so this must run before it.
        presenter = BatteryInfoFragment(dependeciesComponent
            .appComponent
            .batteryInfoProvider
            .get())
    }

    /**
     * attachToParent is false because a fragment's root view is attached by the framework, not at
     * inflation.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBatteryTabInfoBinding =
        FragmentBatteryTabInfoBinding.inflate(inflater, container, false)

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        binding.openStatusButton.setOnSingleClickListener {
            navigate(ActionBatteryFragmentToBatteryStatusControlFragment(false))
        }
        // Reading adapter here creates it lazily, which needs the fragment attached so
        // requireContext succeeds.
        binding.drainingAppsListView.adapter = adapter
        binding.openDrainingAppsButton.setOnSingleClickListener {
            navigate(BatteryFragmentDirections.defaultAction())
        }
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    /**
     * Built lazily because requireContext throws until the fragment is attached; the layout id
     * goes to ArrayAdapter, but getView builds its own item views.
     */
    private val adapter by lazy { DrainingAppsAdapter(requireContext(), R.layout.view_battery_draining_app_item) }

    /**
     * True until the first showBatteryInfo call; it gates the one-time gauge and capacity
     * animations, so later updates set values directly.
     */
    private var firstUpdate = true

    @SuppressLint("SetTextI18n")
    override fun showBatteryInfo(info: BatteryInfoData) = binding.run {
        val percent: Int = info.percent
        batteryArcProgress.setProgress(percent)
        val capacity: Int = info.capacity
        // A capacity of 0 is treated as unknown: the gauge is centred and the capacity text and
        // its symbol are hidden.
        if (capacity == 0) {
            batteryArcProgress.setProgressPosition(ArcProgressView.ProgressPosition.CENTER)
            tvCapacity.setGone()
            tvCapacitySymbol.setGone()
            // firstUpdate is cleared in both capacity branches, so the gauge animates once
            // whichever branch the first update takes.
            if (firstUpdate) {
                batteryArcProgress.animateProgress()
                firstUpdate = false
            }
        } else {
            batteryArcProgress.setProgressPosition(ArcProgressView.ProgressPosition.BOTTOM)
            tvCapacity.setVisible()
            tvCapacitySymbol.setVisible()
            if (firstUpdate) {
                batteryArcProgress.animateProgress()
                // Counts the capacity text up from 0 to the reported value over 2 seconds; with
                // the linear interpolator a capacity of 4000 shows about 2000 after one second.
                val animator = ValueAnimator.ofInt(0, info.capacity)
                animator.duration = 2000L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { binding.tvCapacity.text = it.animatedValue.toString() }
                animator.start()
                firstUpdate = false
            } else {
                // Later updates replace the capacity text without animating.
                tvCapacity.text = info.capacity.toString()
            }
        }
        tvBatteryTypeValue.text = info.technology
        tvBatteryHealthValue.text = info.health.title
        tvBatteryStatusValue.text = info.status.title
        // Ordinal 1 shows the power source, ordinal 4 the full battery icon
        when (info.status.ordinal) {
            1 -> {
                tvBatteryPowerSourceValue.visibility = View.VISIBLE
                tvStatusHolder.setCompoundDrawablesWithIntrinsicBounds(
                    info.powerSource.iconRes, 0, 0, 0
                )
                tvBatteryPowerSourceValue.text = Res.getStringFormatted(
                    R.string.battery_power_source_value, info.powerSource.title
                )
            }
            4 -> {
                tvBatteryPowerSourceValue.visibility = View.INVISIBLE
                tvStatusHolder.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_battery_full, 0, 0, 0
                )
            }
            else -> {
                // INVISIBLE rather than GONE keeps the power source row's space, so the layout
                // does not shift when the status changes.
                tvBatteryPowerSourceValue.visibility = View.INVISIBLE
                tvStatusHolder.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_battery_discharging, 0, 0, 0
                )
            }
        }
        val currentTemperature = info.temperature
        // A null temperature shows "-" and an empty gauge; otherwise the two parts returned by
        // formatTemperature are joined with a space.
        val temperature = currentTemperature
            ?.let { BatteryTools.formatTemperature(1, it.toFloat()) }
            ?.let { "${it.first} ${it.second}" }
            ?: "-"
        batteryTemperature.value = temperature
        batteryTemperature.progressMax = info.temperatureMax
        batteryTemperature.progress = currentTemperature ?: 0F
        // Voltage
        if (info.voltage != Float.MIN_VALUE) {
            // Float.MIN_VALUE marks a missing reading; any other value, 0 included, shows the row
            // and its divider, while the else branch hides both with GONE.
            batteryVoltage.visibility = View.VISIBLE
            val voltage = info.formattedVoltage
            val formattedVoltage = Res.getStringFormatted(R.string.battery_voltage_value, voltage)
            batteryVoltage.value = formattedVoltage
            batteryVoltage.progressMax = info.voltageMax
            // abs keeps the gauge progress non-negative when the voltage is reported with a sign.
            batteryVoltage.progress = abs(info.voltage)
            batteryVoltageDivider.visibility = View.VISIBLE
        } else {
            batteryVoltage.visibility = View.GONE
            batteryVoltageDivider.visibility = View.GONE
        }
        // Current
        if (info.currentNow != Float.MIN_VALUE) {
            batteryAmperage.visibility = View.VISIBLE
            val formattedCurrentNow = info.formattedCurrentNow
            batteryAmperage.value = formattedCurrentNow
            // The sign of the current picks both scale and title: 500 uses chargingCurrentNowMax
            // and the charging title, while -500 uses the discharge max and the consumption title,
            // with progress 500 in both cases; 0 falls on the discharge side.
            val max = if (info.currentNow > 0F) {
                info.chargingCurrentNowMax
            } else {
                info.dischargeCurrentNowMax
            }
            batteryAmperage.progressMax = max
            batteryAmperage.progress = abs(info.currentNow)
            val title = if (info.currentNow > 0F) {
                R.string.battery_amperage_charging
            } else {
                R.string.battery_amperage_consumption
            }
            batteryAmperage.title = getString(title)
            batteryAmperageDivider.visibility = View.VISIBLE
        } else {
            batteryAmperage.visibility = View.GONE
            batteryAmperageDivider.visibility = View.GONE
        }
        // Power
        if (info.consumption != Float.MIN_VALUE) {
            batteryPowerConsumption.visibility = View.VISIBLE
            val formattedConsumption = info.formattedConsumption
            batteryPowerConsumption.value = formattedConsumption
            // The scale is chosen by the sign of currentNow, while the title below is chosen by
            // the sign of consumption itself.
            val max = if (info.currentNow > 0F) {
                info.chargingConsumptionMax
            } else {
                info.dischargeConsumptionMax
            }
            batteryPowerConsumption.progressMax = max
            batteryPowerConsumption.progress = abs(info.consumption)
            val title = if (info.consumption > 0F) {
                R.string.battery_power_charging
            } else {
                R.string.battery_power_consumption
            }
            batteryPowerConsumption.title = getString(title)
            batteryPowerConsumptionDivider.visibility = View.VISIBLE
        } else {
            batteryPowerConsumption.visibility = View.GONE
            batteryPowerConsumptionDivider.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showBatteryStatus(data: BatterStatusData) = binding.run {
        // The two modes are exclusive: the visibility lines at the end show either the system
        // health label or the capacity container and percent.
        if (data.isShowHealthBySystem) {
            val health = data.healthBySystem
            tvBatteryHealthStatus.text = health.title
            tvHealStatusInfo.text = Res.getString(R.string.battery_status_by_system_info_text)
        } else {
            tvHealStatusInfo.text = Res.getString(R.string.battery_status_info_text)
            val originalCapacity = data.maxOriginalCapacity
            bspMaxOriginalCapacity.value = originalCapacity.toString()
            val currentCapacity = data.maxCurrentCapacity
            bspCurrentMaxCapacity.value = currentCapacity.toString()
            val healthPercent = data.healthPercent
            // Colour bands are 95..100 blue, 90..94 yellow, 0..89 pink, and anything outside
            // 0..100 black; for example 93 is yellow and 101 is black.
            val color = when(healthPercent) {
                in 95..100 ->
                    R.color.text_blue
                in 90 until 95 ->
                    R.color.yellow
                in 0 until 90 -> R.color.pink_text
                else -> R.color.black
            }.let { Res.getColor(it) }
            tvBatteryHealthPercentValue.text = healthPercent.toString()
            tvBatteryHealthPercentValue.setTextColor(color)
            tvBatteryHealthPercent.setTextColor(color)
            val lostCapacity = data.lostCapacity
            bspLostCapacity.value = lostCapacity.toString()
            val valueColor =
                if (lostCapacity > 0) {
                    R.color.battery_status_lost_capacity
                } else {
                    R.color.black
                }.let { Res.getColor(it) }
            bspLostCapacity.valueTextColor = valueColor
        }
        tvBatteryHealthStatus.isVisible = data.isShowHealthBySystem
        containerCapacity.isVisible = !data.isShowHealthBySystem
        tvBatteryHealthPercentValue.isVisible = !data.isShowHealthBySystem
        tvBatteryHealthPercent.isVisible = !data.isShowHealthBySystem
    }

    override fun showDrainingApps(list: List<BatteryDrainingApp>) {
        // Clearing first makes each call replace the list rather than append to it.
        adapter.clear()
        if (list.isEmpty()) {
            // An empty list hides the whole card through showChargingState, so here the card's
            // visibility follows whether the list has items.
            showChargingState(false)
        } else {
            showChargingState(true)
            adapter.addAll(list)
        }

    }

    override fun showChargingState(isCharging: Boolean) {
        // Only the draining apps card is toggled; no other view reacts to this flag.
        binding.drainingAppsCard.isVisible = isCharging
    }

    /**
     * Rows are filled by showDrainingApps through clear and addAll; getView binds each row to a
     * BatteryDrainingItemView.
     */
    class DrainingAppsAdapter(
        context: Context, resource: Int) :
        ArrayAdapter<BatteryDrainingApp>
            ( context, resource ) {

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            var retView = view
            // A recycled view is reused only when it is already a BatteryDrainingItemView;
            // anything else, null included, is replaced by a newly inflated item view.
            if (retView !is BatteryDrainingItemView) {
                val item = BatteryDrainingItemView(context, null, 0)
                item.inflateBinding(BatteryItemInflater.INFLATER, null)
                retView = item
            }
            (retView as? BatteryDrainingItemView)
                ?.model = getItem(position)
            // The model is set on every call, so a reused view never keeps the data of a previous
            // row.
            return retView
        }
    }
}
