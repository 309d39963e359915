/*
 * Drives the battery operating-modes tab: it builds the view binding by id, wires the mode cards,
 * auto and schedule switches, slider and time fields to the presenter, and implements the view
 * callbacks the presenter uses to redraw them. A typical path is a user tap that first disables
 * the mode controls through setModeActive(true) and then calls requestPowerMode or
 * requestPermission on the presenter, which answers through methods here such as resetModeSettings
 * or setModeChecked. Choices made in option-menu dialogs come back through isHandled, are stored
 * with PowerModeManager and appear as card subtitles. Results from the mode setup dialog arrive
 * through BatteryPowerListener, and unsaved changes open a confirmation dialog whose save action
 * waits in pendingSaveAction until onTypeRemoved runs it.
 */
package code.ui.main_optimization.battery.tab_operating_modes

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BatteryPowerModeSettings
import code.data.BatteryPowerModeType
import code.data.OptionsMenuItem
import code.databinding.FragmentBatteryOperatingModesBinding
import code.databinding.BatteryPowerModeSetupBinding
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.ui.dialogs.BatteryPowerModeSetupDialog
import code.ui.dialogs.OptionsMenuDialog
import code.ui.dialogs.SimpleDialog
import code.ui.dialogs.DialogClickListener2
import code.ui.widget.BlockedView
import code.ui.widget.battery.BatteryCardHeaderSwitchView
import code.ui.widget.battery.BatteryCardSliderView
import code.ui.widget.battery.BatteryPowerModeSwitchingView
import code.ui.widget.battery.BatteryPowerModeView
import code.ui.widget.battery.BatteryScheduleTimeView
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.interfaces.TypeListener
import code.utils.interfaces.BatteryPowerListener
import code.utils.interfaces.DialogType
import code.utils.tools.Tools
import code.utils.FileSizeHelper as Res
import code.utils.AppSettings
import code.utils.managers.PowerModeManager
import code.utils.managers.AutoModeType
import code.utils.permissions.PermissionLogic
import code.di.TaskFactory
import code.ui.main_optimization.battery._base.BaseBatteryTabFragment

/**
 * Acts as presenter view, dialog item and type listener, and receiver of setup dialog results;
 * inflateBinding must finish before onFragmentViewCreated, because every listener there reads
 * binding.
 */
class BatteryOperatingModesFragment : BaseBatteryTabFragment<BatteryOperatingModesPresenter, FragmentBatteryOperatingModesBinding>(),
    BatteryOperatingModesView, TypedItemsDialogListener, TypeListener, BatteryPowerListener {

    /**
     * Hands this fragment to the presenter, so later presenter.view calls reach the methods below.
     */
    override fun attachView() {
        presenter.attachView(this)
    }

    /**
     * Returns a binding for the inflated layout or throws; it never returns one with missing
     * views.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBatteryOperatingModesBinding {
        // attachToRoot is false, so the returned view is the layout root itself, which is cast to
        // ConstraintLayout further down.
        val view = inflater.inflate(R.layout.fragment_battery_tab_operating_modes, container, false)
        // Looks up every view of the layout; the id of the first missing one is reported
        var missingId = R.id.actionPermissionButton
        // Each lookup first stores its id in missingId; if a call returns null, return@run leaves
        // the block with missingId naming that id, and control falls through to the throw below.
        run {
            val actionPermissionButton = Y.j<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.autoModeBatteryLevelSlider
            val autoModeBatteryLevelSlider = Y.j<BatteryCardSliderView>(view, missingId) ?: return@run
            missingId = R.id.autoModeBlockedView
            val autoModeBlockedView = Y.j<BlockedView>(view, missingId) ?: return@run
            missingId = R.id.batteryAutoModeSwitch
            val batteryAutoModeSwitch = Y.j<BatteryCardHeaderSwitchView>(view, missingId) ?: return@run
            missingId = R.id.batteryEndTime
            val batteryEndTime = Y.j<BatteryScheduleTimeView>(view, missingId) ?: return@run
            missingId = R.id.batteryModeCurrent
            val batteryModeCurrent = Y.j<BatteryPowerModeView>(view, missingId) ?: return@run
            missingId = R.id.batteryModeMax
            val batteryModeMax = Y.j<BatteryPowerModeView>(view, missingId) ?: return@run
            missingId = R.id.batteryModeSleep
            val batteryModeSleep = Y.j<BatteryPowerModeView>(view, missingId) ?: return@run
            missingId = R.id.batteryModeSmart
            val batteryModeSmart = Y.j<BatteryPowerModeView>(view, missingId) ?: return@run
            missingId = R.id.batteryScheduleModeSwitch
            val batteryScheduleModeSwitch = Y.j<BatteryCardHeaderSwitchView>(view, missingId) ?: return@run
            missingId = R.id.batteryStartTime
            val batteryStartTime = Y.j<BatteryScheduleTimeView>(view, missingId) ?: return@run
            missingId = R.id.blockView
            val blockView = Y.j<View>(view, missingId) ?: return@run
            missingId = R.id.bpmSwitchBatteryCharged
            val bpmSwitchBatteryCharged = Y.j<BatteryPowerModeSwitchingView>(view, missingId) ?: return@run
            missingId = R.id.bpmSwitchBatteryLow
            val bpmSwitchBatteryLow = Y.j<BatteryPowerModeSwitchingView>(view, missingId) ?: return@run
            missingId = R.id.bpmSwitchOutsidePeriod
            val bpmSwitchOutsidePeriod = Y.j<BatteryPowerModeSwitchingView>(view, missingId) ?: return@run
            missingId = R.id.bpmSwitchWithinPeriod
            val bpmSwitchWithinPeriod = Y.j<BatteryPowerModeSwitchingView>(view, missingId) ?: return@run
            missingId = R.id.contentView
            val contentView = Y.j<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.dividerAutomatic1
            val dividerAutomatic1 = Y.j<View>(view, missingId) ?: return@run
            missingId = R.id.dividerAutomatic2
            val dividerAutomatic2 = Y.j<View>(view, missingId) ?: return@run
            missingId = R.id.dividerAutomatic3
            val dividerAutomatic3 = Y.j<View>(view, missingId) ?: return@run
            missingId = R.id.dividerScheduled1
            val dividerScheduled1 = Y.j<View>(view, missingId) ?: return@run
            missingId = R.id.dividerScheduled2
            val dividerScheduled2 = Y.j<View>(view, missingId) ?: return@run
            missingId = R.id.llTurnOffModeWhenCharging
            val llTurnOffModeWhenCharging = Y.j<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.needPermissionsView
            val needPermissionsView = Y.j<DummyWithImageView>(view, missingId) ?: return@run
            missingId = R.id.scanningView
            val scanningView = Y.j<ScanningStatusView>(view, missingId) ?: return@run
            missingId = R.id.scheduleBottomGuideline
            // Guidelines and several text views are only checked to exist; their results are
            // discarded and never passed to the binding.
            Y.j<Guideline>(view, missingId) ?: return@run
            missingId = R.id.scheduleModeBlockedView
            val scheduleModeBlockedView = Y.j<BlockedView>(view, missingId) ?: return@run
            missingId = R.id.scheduleTimeVerticalGuideline
            Y.j<Guideline>(view, missingId) ?: return@run
            missingId = R.id.turnOffModeWhenChargingSwitch
            val turnOffModeWhenChargingSwitch = Y.j<SwitchCompat>(view, missingId) ?: return@run
            missingId = R.id.turnOffModeWhenChargingTitleSwitch
            val turnOffModeWhenChargingTitleSwitch = Y.j<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvAutoModeSwitchInfo
            Y.j<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvBatteryData
            Y.j<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvBatteryModesInfo
            Y.j<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvEndTimeTitle
            Y.j<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvScheduleModeSwitchInfo
            Y.j<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvStartTimeTitle
            Y.j<AppCompatTextView>(view, missingId) ?: return@run
            // Reached only after every lookup is non-null; this return exits inflateBinding,
            // skipping the throw.
            return FragmentBatteryOperatingModesBinding(
                view as ConstraintLayout, actionPermissionButton,
                autoModeBatteryLevelSlider, autoModeBlockedView, batteryAutoModeSwitch, batteryEndTime, batteryModeCurrent,
                batteryModeMax, batteryModeSleep, batteryModeSmart, batteryScheduleModeSwitch, batteryStartTime,
                blockView, bpmSwitchBatteryCharged, bpmSwitchBatteryLow, bpmSwitchOutsidePeriod, bpmSwitchWithinPeriod,
                contentView, dividerAutomatic1, dividerAutomatic2, dividerAutomatic3, dividerScheduled1,
                dividerScheduled2, llTurnOffModeWhenCharging, needPermissionsView, scanningView, scheduleModeBlockedView,
                turnOffModeWhenChargingSwitch, turnOffModeWhenChargingTitleSwitch
            )
        }
        // getResourceName gives a "package:type/entry" name, so a null lookup for batteryEndTime
        // ends in a message ending in "id/batteryEndTime".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after the base setup and binds every listener once per view creation.
     */
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        with(binding) {
            // A radio tap selects a mode with the SELECT request; each handler disables the
            // controls before the presenter call.
            batteryModeCurrent.setOnRadioBtnClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_SELECT_BATTERY_MODE, BatteryPowerModeType.CURRENT)
            }
            batteryModeSmart.setOnRadioBtnClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_SELECT_BATTERY_MODE, BatteryPowerModeType.SMART)
            }
            batteryModeMax.setOnRadioBtnClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_SELECT_BATTERY_MODE, BatteryPowerModeType.MAX)
            }
            batteryModeSleep.setOnRadioBtnClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_SELECT_BATTERY_MODE, BatteryPowerModeType.SLEEP)
            }

            // Tapping the body of a card uses the DETAIL request instead; the current-mode card
            // gets no such listener, only a radio one.
            batteryModeSmart.setOnModeClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_DETAIL_BATTERY_MODE, BatteryPowerModeType.SMART)
            }
            batteryModeMax.setOnModeClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_DETAIL_BATTERY_MODE, BatteryPowerModeType.MAX)
            }
            batteryModeSleep.setOnModeClickListener {
                setModeActive(true)
                presenter.requestPowerMode(PermissionLogic.BATTERY_MANAGER_DETAIL_BATTERY_MODE, BatteryPowerModeType.SLEEP)
            }

            // Only checking asks for permission, with CUSTOM_TYPE true; unchecking needs no
            // permission and is handled locally.
            batteryAutoModeSwitch.setOnCheckedChangeListener { isChecked ->
                if (isChecked) setModeActive(true)
                if (isChecked) {
                    val bundle = Bundle()
                    bundle.putBoolean("CUSTOM_TYPE", true)
                    presenter.requestPermission(PermissionLogic.BATTERY_MANAGER_SETUP_AUTO_MODE, bundle)
                } else {
                    // Stores the disabled flag, then, via presenter.view, unchecks the switch and
                    // shows autoModeBlockedView; if presenter.view is null only the setting is
                    // saved.
                    AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_ENABLED.save(false)
                    presenter.view?.setModeChecked(false)
                }
            }

            // The low-battery picker is given the item list without BATTERY_POWER_MODE_CURRENT,
            // whereas the charged picker below gets the full list.
            bpmSwitchBatteryLow.setOnClickListener {
                presenter.onSelectPowerModeClick(
                    DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_AUTO_LOW,
                    presenter.powerModeItems.filter { it != OptionsMenuItem.BATTERY_POWER_MODE_CURRENT }
                )
            }
            bpmSwitchBatteryCharged.setOnClickListener {
                presenter.onSelectPowerModeClick(DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_AUTO_CHARGED, presenter.powerModeItems)
            }

            llTurnOffModeWhenCharging.setOnClickListener(DialogClickListener2(3, this))
            turnOffModeWhenChargingSwitch.setOnCheckedChangeListener(LowPowerSwitchListener(this@BatteryOperatingModesFragment))
            // The slider accepts only 10 to 40; every change is written straight to
            // BATTERY_POWER_AUTO_MODE_LEVEL, so moving it to 25 stores 25 with no separate save
            // step.
            autoModeBatteryLevelSlider.setValueFrom(10)
            autoModeBatteryLevelSlider.setValueTo(40)
            autoModeBatteryLevelSlider.setOnValueChangeListener {
                AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_LEVEL.saveInt(it)
            }

            // The schedule request sends CUSTOM_TYPE false. Unchecking calls
            // onScheduleModeSwitched(false).
            batteryScheduleModeSwitch.setOnCheckedChangeListener { isChecked ->
                if (isChecked) setModeActive(true)
                // Like the auto switch, but the bundle carries false, and unchecking goes to the
                // presenter instead of writing the setting here.
                if (isChecked) {
                    val bundle = Bundle()
                    bundle.putBoolean("CUSTOM_TYPE", false)
                    presenter.requestPermission(PermissionLogic.BATTERY_MANAGER_SETUP_AUTO_MODE, bundle)
                } else {
                    presenter.onScheduleModeSwitched(false)
                }
            }

            // Within-period choices also exclude BATTERY_POWER_MODE_CURRENT, while the
            // outside-period picker below shows every item.
            bpmSwitchWithinPeriod.setOnClickListener {
                presenter.onSelectPowerModeClick(
                    DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_SCHEDULE_WITHIN_PERIOD,
                    presenter.powerModeItems.filter { it != OptionsMenuItem.BATTERY_POWER_MODE_CURRENT }
                )
            }
            bpmSwitchOutsidePeriod.setOnClickListener {
                presenter.onSelectPowerModeClick(DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_SCHEDULE_OUTSIDE_PERIOD, presenter.powerModeItems)
            }

            // Opens the picker at the stored start time; the listener passes the picked time to
            // the presenter, and the end field does the same with its own stored time and
            // listener.
            batteryStartTime.setOnClickListener {
                presenter.showTimePicker(AppSettings.getBatteryScheduleStartTime(), StartTimeSetListener(presenter))
            }
            batteryEndTime.setOnClickListener {
                presenter.showTimePicker(AppSettings.getBatteryScheduleEndTime(), EndTimeSetListener(presenter))
            }
        }

        // Leaves the mode cards and both switches enabled once wiring is done, since
        // setModeActive(false) enables them.
        setModeActive(false)
    }

    /**
     * The flag is inverted for the widgets: true disables the four mode cards and both header
     * switches, and false enables them.
     */
    override fun setModeActive(isActive: Boolean) {
        binding.batteryModeCurrent.setIsEnabled(!isActive)
        binding.batteryModeSmart.setIsEnabled(!isActive)
        binding.batteryModeMax.setIsEnabled(!isActive)
        binding.batteryModeSleep.setIsEnabled(!isActive)

        binding.batteryAutoModeSwitch.setIsEnabled(!isActive)

        binding.batteryScheduleModeSwitch.setIsEnabled(!isActive)
    }

    /**
     * settings may be null and is stored as the EXTRA_SELECTED_SETTINGS parcelable; the
     * transaction comes from parentFragmentManager through createTransaction.
     */
    override fun showModeSettings(settings: BatteryPowerModeSettings?) {
        val transaction = createTransaction()
        val dialog: BaseBottomSheetDialog<BatteryPowerListener, BatteryPowerModeSetupBinding> = BatteryPowerModeSetupDialog()
        // runCatching discards any exception from setArgs or showDialog, so a failed show leaves
        // the screen unchanged with no error shown.
        runCatching {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_SELECTED_SETTINGS", settings)
            dialog.setArgs(bundle)
            dialog.showDialog(this, transaction)
        }
    }

    /**
     * Checks one card and then clears the other three; the card must be checked first, because
     * setSelectedModeView only unchecks.
     */
    override fun resetModeSettings() {
        binding.batteryModeCurrent.setChecked(true)
        setSelectedModeView(binding.batteryModeCurrent)
    }

    /**
     * Same two-step pattern for the smart card; the next two methods do it for the max and sleep
     * cards.
     */
    override fun setSmartModeSelected() {
        binding.batteryModeSmart.setChecked(true)
        setSelectedModeView(binding.batteryModeSmart)
    }

    override fun showModeMenu() {
        binding.batteryModeMax.setChecked(true)
        setSelectedModeView(binding.batteryModeMax)
    }

    override fun hideModeMenu() {
        binding.batteryModeSleep.setChecked(true)
        setSelectedModeView(binding.batteryModeSleep)
    }

    /**
     * Fills the start-time field from strings already formatted by the caller.
     */
    override fun showModeDialog(hours: String, minutes: String, timeFormat: String) {
        binding.batteryStartTime.hours = hours
        binding.batteryStartTime.minutes = minutes
        // The format label is shown only when non-blank, so "PM" is displayed while "" or "  "
        // hides it.
        binding.batteryStartTime.showTimeFormat = timeFormat.isNotBlank()
        binding.batteryStartTime.timeFormat = timeFormat
    }

    /**
     * Same as above for the end-time field.
     */
    override fun showModeConfirm(hours: String, minutes: String, timeFormat: String) {
        binding.batteryEndTime.hours = hours
        binding.batteryEndTime.minutes = minutes
        binding.batteryEndTime.showTimeFormat = timeFormat.isNotBlank()
        binding.batteryEndTime.timeFormat = timeFormat
    }

    /**
     * Keeps the four mode cards behaving as one radio group by unchecking every card whose id
     * differs from the selected one; the selected card's own state is left untouched.
     */
    fun setSelectedModeView(selectedModeView: BatteryPowerModeView) {
        with(binding) {
            for (modeView in arrayOf(
                binding.batteryModeCurrent,
                binding.batteryModeSmart,
                binding.batteryModeMax,
                binding.batteryModeSleep
            )) {
                if (modeView.id != selectedModeView.id) modeView.setChecked(false)
            }
        }
    }

    /**
     * Returns a fixed list of two dialog types, the setup dialog and the options menu.
     */
    override val dialogTypes: Array<DialogType>? get() = arrayOf(
        DialogType.BATTERY_POWER_MODE_SETUP,
        DialogType.OPTIONS_MENU
    )

    /**
     * Receives the position picked in an options menu. For the four power-mode pickers it resolves
     * the mode, saves it under the matching AutoModeType and updates that card's subtitle.
     */
    override fun isHandled(dialogType: DialogType, position: Int, data: Any?): Boolean {
        when (dialogType) {
            DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_AUTO_LOW -> {
                // position is passed unchanged to getPowerModeType, both for pickers that got the
                // filtered list and for those that got the full list.
                val option = presenter.getPowerModeType(position)
                PowerModeManager.savePowerMode(AutoModeType.AUTO_LOW, option)
                presenter.view?.showModeTitle(option.title)
            }
            DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_AUTO_CHARGED -> {
                val option = presenter.getPowerModeType(position)
                PowerModeManager.savePowerMode(AutoModeType.AUTO_CHARGED, option)
                presenter.view?.showChargedModeTitle(option.title)
            }
            DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_SCHEDULE_WITHIN_PERIOD -> {
                val option = presenter.getPowerModeType(position)
                PowerModeManager.savePowerMode(AutoModeType.SCHEDULE_WITHIN_PERIOD, option)
                presenter.view?.showWithinPeriodModeTitle(option.title)
            }
            DialogType.SELECT_BATTERY_POWER_MODE_DIALOG_SCHEDULE_OUTSIDE_PERIOD -> {
                val option = presenter.getPowerModeType(position)
                PowerModeManager.savePowerMode(AutoModeType.SCHEDULE_OUTSIDE_PERIOD, option)
                presenter.view?.showOutsidePeriodModeTitle(option.title)
            }
            else -> {
            }
        }
        // Returns true for every dialog type, including those matched by the empty else branch.
        return true
    }

    /**
     * Besides the low-battery subtitle, the same mode title is inserted into the
     * turn-off-when-charging label through a formatted string.
     */
    override fun showModeTitle(text: String) {
        binding.bpmSwitchBatteryLow.subTitle = text
        binding.turnOffModeWhenChargingTitleSwitch.text = Res.getFormattedString(R.string.battery_mode_turn_off_when_charging, text)
    }

    override fun showChargedModeTitle(text: String) {
        binding.bpmSwitchBatteryCharged.subTitle = text
    }

    /**
     * Hides the blocked overlay while auto mode is on and shows it while off; checking the switch
     * here may also fire its change listener.
     */
    override fun setModeChecked(isChecked: Boolean) {
        binding.batteryAutoModeSwitch.setChecked(isChecked)

        binding.autoModeBlockedView.visibility = if (isChecked) View.GONE else View.VISIBLE
    }

    /**
     * Same pairing for the schedule switch and its overlay.
     */
    override fun setModeEnabled(enabled: Boolean) {
        binding.batteryScheduleModeSwitch.setChecked(enabled)

        binding.scheduleModeBlockedView.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun setTurnOffWhenChargingChecked(isChecked: Boolean) {
        binding.turnOffModeWhenChargingSwitch.isChecked = isChecked
    }

    override fun showWithinPeriodModeTitle(text: String) {
        binding.bpmSwitchWithinPeriod.subTitle = text
    }

    override fun showOutsidePeriodModeTitle(text: String) {
        binding.bpmSwitchOutsidePeriod.subTitle = text
    }

    /**
     * Shows a toast with the same-time schedule error text and does not close any screen.
     */
    override fun closeModeScreen() {
        Tools.showToast(Res.getString(R.string.battery_schedule_select_same_time_error), false)
    }

    /**
     * Moves the slider to the given value without saving it; only user changes reach the listener
     * that saves.
     */
    override fun setModeIndex(index: Int) {
        binding.autoModeBatteryLevelSlider.setValueCurrent(index)
    }

    /**
     * Opens an options menu titled with the select-mode text, with the given list as items; the
     * choice returns through isHandled with the same dialogType.
     */
    override fun showSelectPowerModeDialog(dialogType: DialogType, itemsList: List<OptionsMenuItem>) {
        val title = Res.getString(R.string.battery_mode_select)
        OptionsMenuDialog.show(this, dialogType, null, title, itemsList)
    }

    /**
     * Builds a Material time picker at the given hour and minute in the device's 12 or 24 hour
     * style.
     */
    override fun showModeItem(hour: Int, minute: Int, callback: BatteryOperatingModesPresenter.TimeSelectedCallback?) {
        // MaterialTimePicker uses 1 for its 24-hour format and 0 for its 12-hour one, so this maps
        // the device setting onto those values.
        val is24HrFormat = if (DateFormat.is24HourFormat(requireContext())) 1 else 0
        val timePickerBuilder = com.google.android.material.timepicker.MaterialTimePicker.Builder()
        timePickerBuilder.setTimeFormat(is24HrFormat)
        timePickerBuilder.setHour(hour)
        timePickerBuilder.setMinute(minute)
        timePickerBuilder.setTheme(R.style.BatteryTimePickerDialogStyle)

        val picker = timePickerBuilder.build()
        // If callback is null, return exits the whole method, so the picker is built but never
        // shown.
        picker.addOnPositiveButtonClickListener(ApplyTimeClickListener(this, picker, callback ?: return))
        picker.show(childFragmentManager, (this as androidx.fragment.app.Fragment).tag)
    }

    /**
     * The next four getters hand the base tab class the scroll area, scanning status, permission
     * button and empty-state view from the binding.
     */
    override fun getScrollView(): NestedScrollView = binding.contentView

    override fun getStatusView(): ScanningStatusView = binding.scanningView

    override fun getActionButton(): AppCompatButton = binding.actionPermissionButton

    override fun getEmptyView(): DummyWithImageView = binding.needPermissionsView

    /**
     * Runs the stored save action only for the unsaved-settings dialog; every other type is
     * ignored.
     */
    override fun onTypeRemoved(dialogType: DialogType) {
        when (dialogType) {
            DialogType.BATTERY_OPERATING_MODES_FRAGMENT_NOT_SAVE_SETTINGS -> pendingSaveAction?.invoke()
            else -> {
            }
        }
    }

    /**
     * Creates the presenter from the operating-modes provider in the app component; it must run
     * before attachView, which uses presenter.
     */
    override fun injectDependencies(taskFactory: TaskFactory) {
        presenter = BatteryOperatingModesPresenter(taskFactory.appComponent.operatingModesDependencyProvider.get())
    }

    /**
     * Begins a transaction on parentFragmentManager; it is used to show the setup dialog.
     */
    fun createTransaction(): androidx.fragment.app.FragmentTransaction {
        val manager: FragmentManager = parentFragmentManager
        return manager.beginTransaction()
    }

    /**
     * Called with new settings from the setup dialog and saves them at once, with no confirmation.
     */
    override fun onSettingsChanged(settings: BatteryPowerModeSettings) {
        presenter.saveSettings(settings)
    }

    /**
     * When settings differ, asks for confirmation instead of saving; nothing happens when
     * isSettingsChanged is false.
     */
    override fun onPowerModeChanged(isSettingsChanged: Boolean, settings: BatteryPowerModeSettings) {
        if (isSettingsChanged) {
            val saveAction = { presenter.saveSettings(settings) }
            val title = Res.getString(R.string.text_title_dialog_not_saved_battery_power_mode_settings)
            val description = Res.getFormattedString(
                R.string.text_description_dialog_not_saved_battery_power_mode_settings,
                settings.powerModeType.title
            )
            val positiveBtn = Res.getString(R.string.save)
            val negativeBtn = Res.getString(R.string.text_btn_second_dialog_not_saved_battery_power_mode_settings)
            // Stored before the dialog opens, so the action exists when onTypeRemoved fires for
            // that dialog; a later change replaces it with newer settings.
            pendingSaveAction = saveAction
            SimpleDialog.show(
                this,
                DialogType.BATTERY_OPERATING_MODES_FRAGMENT_NOT_SAVE_SETTINGS,
                title,
                description,
                positiveBtn,
                negativeBtn
            )
        }
    }

    /**
     * Holds the save action for the latest unconfirmed settings; onTypeRemoved invokes it and does
     * not reset it.
     */
    var pendingSaveAction: (() -> Unit)? = null
}
