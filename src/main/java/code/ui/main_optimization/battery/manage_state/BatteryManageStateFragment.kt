/*
 * Hosts a screen of four alike sections, each a notify switch with a clickable background, icon
 * and label plus a BatteryCardSliderView, and forwards their toggles and slider values to a
 * presenter built in injectDependencies. inflateBinding checks the inflated layout for every
 * required child before it builds the binding. onFragmentViewCreated then groups each section's
 * views into a cached SectionViews and attaches listeners through bindSection. Overrides of the
 * implemented interfaces push a checked state and a value into one section, or re-apply a slider.
 * The cached sections are dropped in onDestroyView, so they are rebuilt against the next view's
 * binding.
 */
package code.ui.main_optimization.battery.manage_state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Y
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding
import code.data.OptionsMenuItem
import code.databinding.FragmentBatteryManageStateBinding
import code.di.TaskFactory
import code.list.view.notifications_blocker.ItemClickListener
import code.ui._base.BaseFragment
import code.ui.dialogs.OptionsMenuDialog
import code.ui.widget.battery.BatteryCardSliderView
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class BatteryManageStateFragment : BaseFragment<FragmentBatteryManageStateBinding>(), BatteryManageStatePresenter, TypedItemsDialogListener {
    /**
     * Renames the JVM getter of this property. Without it, the generated getPresenter() would
     * clash with the explicit getPresenter() override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter : BatteryManageStateView
    /**
     * Lazily built view groups, one per section, created by the matching get...Section() helper.
     * They hold views of the current binding, so onDestroyView must clear them.
     */
    private var maxChargeSection : SectionViews? = null
    private var minChargeSection : SectionViews? = null
    private var overcoolSection : SectionViews? = null
    private var overheatSection : SectionViews? = null

    /**
     * Sets the enabled flag of all four notify switches at once. bindSection calls it with false
     * whenever any section is turned on.
     */
    override fun onAutoModeChanged(enabled : Boolean) {
        with(binding) {
            maxChangeNotifySwitch.isEnabled = enabled
            minChangeNotifySwitch.isEnabled = enabled
            overheatNotifySwitch.isEnabled = enabled
            overcoolNotifySwitch.isEnabled = enabled
        }
    }

    override fun getPresenter() : BatteryManageStateView = presenter

    override fun injectDependencies(component : TaskFactory) {
        val dataComponent = component.appComponent
        // Assigns the lateinit presenter, which must happen before attachView or any listener
        // reaches it. Otherwise the access throws UninitializedPropertyAccessException.
        presenter = BatteryManageStatePresenterImpl(dataComponent.batteryManageStateDependencyProvider.get())
    }

    override fun inflateBinding(inflater : LayoutInflater, container : ViewGroup?) : ViewBinding {
        val view = inflater.inflate(R.layout.fragment_battery_manage_state, container, false)
        // Required children are checked in layout order; the first missing one is reported
        var missingId = R.id.appBar
        run {
            if ((Y.j(view, R.id.appBar) as AppBarLayout?) == null) return@run
            missingId = R.id.contentView
            if ((Y.j(view, R.id.contentView) as NestedScrollView?) == null) return@run
            missingId = R.id.ivRobot
            if ((Y.j(view, R.id.ivRobot) as AppCompatImageView?) == null) return@run
            missingId = R.id.maxChangeNotifyBg
            // Only children that are passed to the binding constructor keep a local. Cards, titles
            // and description views are only tested for presence.
            val maxChangeNotifyBg = (Y.j(view, R.id.maxChangeNotifyBg) as View?) ?: return@run
            missingId = R.id.maxChangeNotifyIcon
            val maxChangeNotifyIcon = (Y.j(view, R.id.maxChangeNotifyIcon) as AppCompatImageView?) ?: return@run
            missingId = R.id.maxChangeNotifyLabel
            val maxChangeNotifyLabel = (Y.j(view, R.id.maxChangeNotifyLabel) as AppCompatTextView?) ?: return@run
            missingId = R.id.maxChangeNotifySwitch
            val maxChangeNotifySwitch = (Y.j(view, R.id.maxChangeNotifySwitch) as SwitchCompat?) ?: return@run
            missingId = R.id.maxChargeCard
            if ((Y.j(view, R.id.maxChargeCard) as CardView?) == null) return@run
            missingId = R.id.maxChargeDescView
            if ((Y.j(view, R.id.maxChargeDescView) as AppCompatTextView?) == null) return@run
            missingId = R.id.maxChargeSlider
            // Example: if this lookup yields null, missingId already holds R.id.maxChargeSlider.
            // The run block exits, and the thrown message names that resource.
            val maxChargeSlider = (Y.j(view, R.id.maxChargeSlider) as BatteryCardSliderView?) ?: return@run
            missingId = R.id.maxChargeTitleView
            if ((Y.j(view, R.id.maxChargeTitleView) as AppCompatTextView?) == null) return@run
            missingId = R.id.minChangeNotifyBg
            val minChangeNotifyBg = (Y.j(view, R.id.minChangeNotifyBg) as View?) ?: return@run
            missingId = R.id.minChangeNotifyIcon
            val minChangeNotifyIcon = (Y.j(view, R.id.minChangeNotifyIcon) as AppCompatImageView?) ?: return@run
            missingId = R.id.minChangeNotifyLabel
            val minChangeNotifyLabel = (Y.j(view, R.id.minChangeNotifyLabel) as AppCompatTextView?) ?: return@run
            missingId = R.id.minChangeNotifySwitch
            val minChangeNotifySwitch = (Y.j(view, R.id.minChangeNotifySwitch) as SwitchCompat?) ?: return@run
            missingId = R.id.minChargeCard
            if ((Y.j(view, R.id.minChargeCard) as CardView?) == null) return@run
            missingId = R.id.minChargeDescView
            if ((Y.j(view, R.id.minChargeDescView) as AppCompatTextView?) == null) return@run
            missingId = R.id.minChargeSlider
            val minChargeSlider = (Y.j(view, R.id.minChargeSlider) as BatteryCardSliderView?) ?: return@run
            missingId = R.id.minChargeTitleView
            if ((Y.j(view, R.id.minChargeTitleView) as AppCompatTextView?) == null) return@run
            missingId = R.id.noUseWhileChargeCard
            if ((Y.j(view, R.id.noUseWhileChargeCard) as CardView?) == null) return@run
            missingId = R.id.noUseWhileChargeDescView
            if ((Y.j(view, R.id.noUseWhileChargeDescView) as AppCompatTextView?) == null) return@run
            missingId = R.id.noUseWhileChargeTitleView
            if ((Y.j(view, R.id.noUseWhileChargeTitleView) as AppCompatTextView?) == null) return@run
            missingId = R.id.openRecommendationBtn
            val openRecommendationBtn = (Y.j(view, R.id.openRecommendationBtn) as AppCompatButton?) ?: return@run
            missingId = R.id.overcoolCard
            if ((Y.j(view, R.id.overcoolCard) as CardView?) == null) return@run
            missingId = R.id.overcoolDescView
            if ((Y.j(view, R.id.overcoolDescView) as AppCompatTextView?) == null) return@run
            missingId = R.id.overcoolNotifyBg
            val overcoolNotifyBg = (Y.j(view, R.id.overcoolNotifyBg) as View?) ?: return@run
            missingId = R.id.overcoolNotifyIcon
            val overcoolNotifyIcon = (Y.j(view, R.id.overcoolNotifyIcon) as AppCompatImageView?) ?: return@run
            missingId = R.id.overcoolNotifyLabel
            val overcoolNotifyLabel = (Y.j(view, R.id.overcoolNotifyLabel) as AppCompatTextView?) ?: return@run
            missingId = R.id.overcoolNotifySwitch
            val overcoolNotifySwitch = (Y.j(view, R.id.overcoolNotifySwitch) as SwitchCompat?) ?: return@run
            missingId = R.id.overcoolSlider
            val overcoolSlider = (Y.j(view, R.id.overcoolSlider) as BatteryCardSliderView?) ?: return@run
            missingId = R.id.overcoolTitleView
            if ((Y.j(view, R.id.overcoolTitleView) as AppCompatTextView?) == null) return@run
            missingId = R.id.overheatCard
            if ((Y.j(view, R.id.overheatCard) as CardView?) == null) return@run
            missingId = R.id.overheatDescView
            if ((Y.j(view, R.id.overheatDescView) as AppCompatTextView?) == null) return@run
            missingId = R.id.overheatNotifyBg
            val overheatNotifyBg = (Y.j(view, R.id.overheatNotifyBg) as View?) ?: return@run
            missingId = R.id.overheatNotifyIcon
            val overheatNotifyIcon = (Y.j(view, R.id.overheatNotifyIcon) as AppCompatImageView?) ?: return@run
            missingId = R.id.overheatNotifyLabel
            val overheatNotifyLabel = (Y.j(view, R.id.overheatNotifyLabel) as AppCompatTextView?) ?: return@run
            missingId = R.id.overheatNotifySwitch
            val overheatNotifySwitch = (Y.j(view, R.id.overheatNotifySwitch) as SwitchCompat?) ?: return@run
            missingId = R.id.overheatSlider
            val overheatSlider = (Y.j(view, R.id.overheatSlider) as BatteryCardSliderView?) ?: return@run
            missingId = R.id.overheatTitleView
            if ((Y.j(view, R.id.overheatTitleView) as AppCompatTextView?) == null) return@run
            missingId = R.id.toolbar
            val toolbar = (Y.j(view, R.id.toolbar) as MaterialToolbar?) ?: return@run
            // Reached only when every check above passed, and it returns from inflateBinding
            // itself, not just from run. The root is cast to CoordinatorLayout, so a different
            // root type fails with ClassCastException.
            return FragmentBatteryManageStateBinding(view as CoordinatorLayout, maxChangeNotifyBg,
                maxChangeNotifyIcon, maxChangeNotifyLabel, maxChangeNotifySwitch, maxChargeSlider, minChangeNotifyBg,
                minChangeNotifyIcon, minChangeNotifyLabel, minChangeNotifySwitch, minChargeSlider, openRecommendationBtn,
                overcoolNotifyBg, overcoolNotifyIcon, overcoolNotifyLabel, overcoolNotifySwitch, overcoolSlider,
                overheatNotifyBg, overheatNotifyIcon, overheatNotifyLabel, overheatNotifySwitch, overheatSlider,
                toolbar)
        }
        // Runs only after an early return@run. It turns the numeric ID into its full resource name
        // for the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getToolbar() : Toolbar = binding.toolbar
    override fun attachView() = presenter.attachView(this)

    /**
     * Back handling only re-applies the overcool section's slider through refreshSlider. No state
     * changes otherwise.
     */
    override fun onBackPressed() {
        getOvercoolSection()?.let {
            refreshSlider(it)
        }
    }

    override fun onRefresh() {
        navigate(ActionOnlyNavDirections(R.id.action_batteryStatusControlFragment_to_batterySaveRecommendationFragment))
    }

    override fun showItemsDialog(type : DialogType, items : List<OptionsMenuItem>, source : String, position : Any?) {
        // Delegates to the helper with the arguments reordered: position comes before source and
        // items.
        TypedItemsDialogListener.Helper.showItemsDialog(this, type, position, source, items)
    }

    override fun onAppSelected(type : DialogType, items : ArrayList<OptionsMenuItem>, source : String) {
        // Unlike showItemsDialog, no position is passed on; null is given in its place.
        OptionsMenuDialog.FACTORY.show(this, type, null, source, items)
    }

    /**
     * Always reports the choice as handled after forwarding the dialog type and selected index to
     * the presenter.
     */
    override fun isHandled(type : DialogType, which : Int, position : Any?) : Boolean {
        presenter.checkAppState(type, which)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached SectionViews reference views of the destroyed hierarchy. Nulling them makes
        // the getters rebuild from the new binding the next time the view is created.
        maxChargeSection = null
        minChargeSection = null
        overheatSection = null
        overcoolSection = null
    }

    /**
     * This callback and the three below differ only in which section they target: max charge, min
     * charge, overheat and overcool in that order. In each, position is used as the slider value.
     */
    override fun onItemToggled(position : Int, checked : Boolean) {
        getMaxChargeSection()?.let {
            applySectionState(it, checked, position)
        }
    }

    override fun onOptionChanged(position : Int, checked : Boolean) {
        getMinChargeSection()?.let {
            applySectionState(it, checked, position)
        }
    }

    override fun onItemChecked(position : Int, checked : Boolean) {
        getOverheatSection()?.let {
            applySectionState(it, checked, position)
        }
    }

    override fun onSettingChanged(position : Int, checked : Boolean) {
        getOvercoolSection()?.let {
            applySectionState(it, checked, position)
        }
    }

    override fun onStartOptimize() {
        getOverheatSection()?.let { refreshSlider(it) }
    }

    /**
     * Groups the five views of one section. Background, icon and label are typed as plain View
     * because they only receive click listeners.
     */
    class SectionViews
    constructor(
        val notifyBackground : View,
        val notifyIcon : View,
        val notifyLabel : View,
        val notifySwitch : SwitchCompat,
        val slider : BatteryCardSliderView
    )

    /**
     * Setting isChecked fires the switch's checked-change listener from bindSection when the state
     * actually changes. The slider is then set to progress and enabled or disabled to match the
     * switch.
     */
    private fun applySectionState(views : SectionViews, enabled : Boolean, progress : Int) {
        views.notifySwitch.isChecked = enabled
        views.slider.let {
            it.valueCurrent = progress
            it.isEnabled = enabled
        }
    }

    private fun refreshSlider(views : SectionViews) {
        views.slider.let {
            // Assigns the current value to itself, re-running the property setter with no change
            // in value. It then hands the slider's own layout back to updateLayout.
            it.valueCurrent = it.valueCurrent
            it.updateLayout(it.layout)
        }
    }

    /**
     * Builds the group on first call from the current binding and returns the cached instance
     * afterwards. It must not be called before the binding exists or after onDestroyView until the
     * view is recreated.
     */
    private fun getMaxChargeSection() : SectionViews? {
        if (maxChargeSection == null) {
            val bgView = binding.maxChangeNotifyBg
            maxChargeSection = SectionViews(bgView, binding.maxChangeNotifyIcon, binding.maxChangeNotifyLabel, binding.maxChangeNotifySwitch, binding.maxChargeSlider)
        }
        return maxChargeSection
    }

    private fun getMinChargeSection() : SectionViews? {
        if (minChargeSection == null) {
            minChargeSection = SectionViews(binding.minChangeNotifyBg, binding.minChangeNotifyIcon, binding.minChangeNotifyLabel, binding.minChangeNotifySwitch, binding.minChargeSlider)
        }
        return minChargeSection
    }

    private fun getOvercoolSection() : SectionViews? {
        if (overcoolSection == null) {
            overcoolSection = SectionViews(binding.overcoolNotifyBg, binding.overcoolNotifyIcon, binding.overcoolNotifyLabel, binding.overcoolNotifySwitch, binding.overcoolSlider)
        }
        return overcoolSection
    }

    private fun getOverheatSection() : SectionViews? {
        if (overheatSection == null) {
            overheatSection = SectionViews(binding.overheatNotifyBg, binding.overheatNotifyIcon, binding.overheatNotifyLabel, binding.overheatNotifySwitch, binding.overheatSlider)
        }
        return overheatSection
    }

    /**
     * stateSetter receives each on/off change, and progressSetter receives every slider value
     * unchanged.
     */
    private fun bindSection(views : SectionViews, stateSetter : (Boolean) -> Unit, progressSetter : (Int) -> Unit) {
        // Shared by the row clicks and the switch. It enables the slider to match the new state.
        // Turning a section on also disables all four notify switches via
        // onAutoModeChanged(false), and then the state is reported to the presenter.
        val updateState : (Boolean) -> Unit = { checked ->
            views.slider.isEnabled = checked
            if (checked) onAutoModeChanged(false)
            stateSetter(checked)
        }
        // One listener instance serves background, icon and label, so a tap on any of the three
        // behaves the same.
        val toggleClick = ManageStateClickListener(updateState, 0, views)
        views.notifyBackground.setOnClickListener(toggleClick)
        views.notifyIcon.setOnClickListener(toggleClick)
        views.notifyLabel.setOnClickListener(toggleClick)
        val switchListener = ManageStateCheckedListener(this, 0, updateState)
        views.notifySwitch.setOnCheckedChangeListener(switchListener)
        views.slider.setOnValueChangeListener(progressSetter)
    }

    override fun onFragmentViewCreated(view : View, state : Bundle?) {
        super.onFragmentViewCreated(view, state)
        // Each section gets its own pair of presenter calls. For example, the overheat switch goes
        // to setSwitchChecked, and its slider values go to setBatteryLevelText.
        getMaxChargeSection()?.let {
            bindSection(it, { enabled -> presenter.setVisibleState(enabled) }, { progress -> presenter.showProgress(progress) })
        }
        getMinChargeSection()?.let {
            bindSection(it, { enabled -> presenter.setEnabledState(enabled) }, { progress -> presenter.setProgressValue(progress) })
        }
        getOverheatSection()?.let {
            bindSection(it, { enabled -> presenter.setSwitchChecked(enabled) }, { temp -> presenter.setBatteryLevelText(temp) })
        }
        getOvercoolSection()?.let {
            bindSection(it, { active -> presenter.setAutoOptimizeEnabled(active) }, { battery -> presenter.setThreshold(battery) })
        }
        // The recommendation button is wired through ItemClickListener with 4 and this fragment as
        // arguments.
        binding.openRecommendationBtn.setOnClickListener(ItemClickListener(4, this))
        // The options menu action asks the presenter to refresh its list.
        setupOptionsMenu { presenter.refreshList() }
    }

    override fun onItemsConfirmed(source : String, items : List<Any?>, data : Any?) {
        throw NullPointerException()
    }
}
