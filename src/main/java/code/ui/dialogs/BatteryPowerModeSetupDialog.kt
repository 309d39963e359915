/*
 * Shows a bottom-sheet dialog for editing one battery power mode: toggles for auto-brightness,
 * sync, haptic feedback, Wi-Fi and Bluetooth, sliders for brightness, volume and screen-off
 * timeout, and a volume-mode radio group. onCreate reads the passed settings into originalSettings
 * and a copy, editedSettings. onViewCreated then binds the views from originalSettings and wires
 * the buttons. The toggle and slider callbacks write only into editedSettings, so originalSettings
 * keeps what the dialog opened with. Save hands editedSettings to the listener, cancelling reports
 * whether it differs from the original, and the default button reloads stored values for the
 * current mode and rebinds.
 */
package code.ui.dialogs

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BatteryPowerModeCurrentSettings
import code.data.BatteryPowerModeSettings
import code.databinding.BatteryPowerModeSetupBinding
import code.list.adapter.ArrayListAdapter
import code.list.item.BatteryScreenOffTimeoutItem
import code.list.item.BatteryScreenOffTimeoutModel
import code.ui.dialogs._base.BaseDialogFragment
import code.ui.widget.battery.BatteryPowerModeParameterView
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.consts.AppConstants
import code.utils.extensions.setOnSingleClickListener
import code.utils.interfaces.BatteryPowerListener
import code.utils.interfaces.DialogType
import code.utils.tools.Tools
import code.utils.tools.VolumeMode
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max

/**
 * The listener comes from the base class and may be null, so every call on it in this class uses a
 * safe call and is skipped when no listener is set.
 */
class BatteryPowerModeSetupDialog :
    BaseDialogFragment<BatteryPowerListener, BatteryPowerModeSetupBinding>(
        type = DialogType.BATTERY_POWER_MODE_SETUP,
        isExpandableLayout = true
    ) {

    /**
     * Slider positions index into this list: position i stands for screenOffTimeouts[i]
     * milliseconds. The label grid uses one column per entry.
     */
    val screenOffTimeouts: ArrayList<Long> = AppConstants.retryDelaysMs

    /**
     * Snapshot of the settings the dialog opened with. onCancel compares editedSettings against
     * it.
     */
    var originalSettings: BatteryPowerModeSettings = BatteryPowerModeCurrentSettings()
    /**
     * Receives every edit. Both fields start as BatteryPowerModeCurrentSettings(), so they hold
     * values even when no arguments are passed.
     */
    var editedSettings: BatteryPowerModeSettings = BatteryPowerModeCurrentSettings()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): BatteryPowerModeSetupBinding {
        // The root view is later cast to ExpandableBottomSheetDialogLayout, so the layout's root
        // element must be of that type.
        val view = inflater.inflate(R.layout.dialog_fragment_battery_power_mode_setup, parent, false)

        /* every required child is looked up in turn; the id of the first missing one is reported */
        var missingId = R.id.blockedBrightnessView
        // Each lookup returns from run as soon as a result is null, leaving missingId on that
        // view's id. On success, the return inside the block exits inflateBinding itself, so the
        // code after the block runs only when a view is missing. For example, if bpmSync is
        // absent, missingId ends as R.id.bpmSync and the exception names that resource.
        run {
            val blockedBrightnessView = Y.j(view, missingId) as View? ?: return@run
            missingId = R.id.blockedVolumeView
            val blockedVolumeView = Y.j(view, missingId) as View? ?: return@run
            missingId = R.id.bpmAutoBrightness
            val bpmAutoBrightness = Y.j(view, missingId) as BatteryPowerModeParameterView? ?: return@run
            missingId = R.id.bpmBluetooth
            val bpmBluetooth = Y.j(view, missingId) as BatteryPowerModeParameterView? ?: return@run
            missingId = R.id.bpmHapticFeedback
            val bpmHapticFeedback = Y.j(view, missingId) as BatteryPowerModeParameterView? ?: return@run
            missingId = R.id.bpmSync
            val bpmSync = Y.j(view, missingId) as BatteryPowerModeParameterView? ?: return@run
            missingId = R.id.bpmWifi
            val bpmWifi = Y.j(view, missingId) as BatteryPowerModeParameterView? ?: return@run
            missingId = R.id.brightnessDivider
            val brightnessDivider = Y.j(view, missingId) as View? ?: return@run
            missingId = R.id.btnByDefault
            val btnByDefault = Y.j(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.btnSave
            val btnSave = Y.j(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.containerBluetooth
            val containerBluetooth = Y.j(view, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.containerBrightness
            val containerBrightness = Y.j(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.containerBrightnessHeader
            // Some views are only checked for presence. Their results are discarded and not passed
            // to the binding.
            Y.j(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.containerVolumeHeader
            val containerVolumeHeader = Y.j(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.containerVolumeTitle
            val containerVolumeTitle = Y.j(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.containerWifi
            val containerWifi = Y.j(view, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.ivLight
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.ivMinus
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.ivPlus
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.ivTime
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.ivVolume
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.rbNormalMode
            Y.j(view, missingId) as AppCompatRadioButton? ?: return@run
            missingId = R.id.rbSilentMode
            Y.j(view, missingId) as AppCompatRadioButton? ?: return@run
            missingId = R.id.rbVibrationMode
            Y.j(view, missingId) as AppCompatRadioButton? ?: return@run
            missingId = R.id.rgVolumeMode
            val rgVolumeMode = Y.j(view, missingId) as RadioGroup? ?: return@run
            missingId = R.id.rvScreenOffTimeout
            val rvScreenOffTimeout = Y.j(view, missingId) as RecyclerView? ?: return@run
            missingId = R.id.sliderBrightness
            val sliderBrightness = Y.j(view, missingId) as Slider? ?: return@run
            missingId = R.id.sliderScreenOffTimeout
            val sliderScreenOffTimeout = Y.j(view, missingId) as Slider? ?: return@run
            missingId = R.id.sliderVolume
            val sliderVolume = Y.j(view, missingId) as Slider? ?: return@run
            missingId = R.id.tvBrightnessPercent
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvBrightnessValue
            val tvBrightnessValue = Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvContent
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvScreenOff
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvScreenOffTimeout
            val tvScreenOffTimeout = Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvScreenOffTimeoutSymbol
            val tvScreenOffTimeoutSymbol = Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvTitle
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvVolumePercent
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvVolumeTitle
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.tvVolumeValue
            val tvVolumeValue = Y.j(view, missingId) as AppCompatTextView? ?: return@run

            // Arguments are positional and must follow the binding constructor's parameter order.
            // Views that were only checked for presence are not among them.
            return BatteryPowerModeSetupBinding(
                view as ExpandableBottomSheetDialogLayout,
                blockedBrightnessView,
                blockedVolumeView,
                bpmAutoBrightness,
                bpmBluetooth,
                bpmHapticFeedback,
                bpmSync,
                bpmWifi,
                brightnessDivider,
                btnByDefault,
                btnSave,
                containerBluetooth,
                containerBrightness,
                containerVolumeHeader,
                containerVolumeTitle,
                containerWifi,
                rgVolumeMode,
                rvScreenOffTimeout,
                sliderBrightness,
                sliderScreenOffTimeout,
                sliderVolume,
                tvBrightnessValue,
                tvScreenOffTimeout,
                tvScreenOffTimeoutSymbol,
                tvVolumeValue
            )
        }

        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Gives the base class the typed root of the inflated layout.
     */
    override val rootView: ExpandableBottomSheetDialogLayout
        get() = binding.root

    /**
     * Runs before onViewCreated, so both settings fields are set before any view is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are optional. Without them, both fields keep their initial defaults.
        arguments?.let { args ->
            val settings = when {
                // The typed getParcelable overload exists only from API 33. Older versions use the
                // untyped, deprecated form.
                Build.VERSION.SDK_INT >= 33 -> args.getParcelable(
                    "EXTRA_SELECTED_SETTINGS",
                    BatteryPowerModeSettings::class.java
                )

                else -> args.getParcelable<BatteryPowerModeSettings>("EXTRA_SELECTED_SETTINGS")
            }

            // A missing or null parcel falls back to the current settings.
            originalSettings = settings ?: BatteryPowerModeCurrentSettings()
            // A copy rather than the same reference is needed because editedSettings is mutated
            // field by field, and onCancel compares the two with !=.
            editedSettings = originalSettings.copy()
        }
    }

    /**
     * At this point editedSettings still equals originalSettings, so binding from either shows the
     * same values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* settings binding */
        bindSettings(originalSettings)

        /* timeouts list treatments */
        val timeoutItems = screenOffTimeouts
            .map { timeout ->
                val (time, timeUnit) = formatTimeout(timeout = timeout)

                // Each timeout becomes one label. For example, 30_000 ms gives (30, seconds_short)
                // and 120_000 ms gives (2, minutes_short).
                BatteryScreenOffTimeoutItem(
                    BatteryScreenOffTimeoutModel(
                        time = time,
                        timeUnit = timeUnit
                    )
                )
            }
            .toCollection(ArrayList())

        with(binding.rvScreenOffTimeout) {
            adapter = ArrayListAdapter(
                timeoutItems,
                NoOpActionListener()
            )
            // A span count equal to the list size puts every label in one row, with one column per
            // slider position from 0 to size-1.
            layoutManager = GridLayoutManager(requireContext(), screenOffTimeouts.size)
        }

        /* buttons treatments */
        with(binding) {
            // Keeps the mode type currently being edited. The type's own settings, the
            // "_ORIGINAL_SETTINGS" suffix and the mode name are passed to
            // AppSettings.getBatteryPowerModeSettings.
            btnByDefault.setOnSingleClickListener {
                val selectedPowerMode = editedSettings.powerModeType
                val settingsDefault = selectedPowerMode.getBatteryPowerModeSettingsByType()

                // The result replaces editedSettings outright. originalSettings is untouched, so a
                // later cancel still compares against what the dialog opened with.
                editedSettings = AppSettings.getBatteryPowerModeSettings(
                    settingsDefault,
                    "_ORIGINAL_SETTINGS",
                    selectedPowerMode.name
                )

                // Rebinding refreshes every view from the new values, so the UI matches
                // editedSettings again.
                bindSettings(editedSettings)
            }

            // With no listener set, the edits are dropped and the dialog still closes.
            btnSave.setOnSingleClickListener {
                listener?.onSettingsChanged(editedSettings)
                dismiss()
            }

            containerVolumeHeader.setOnSingleClickListener {
                // The Snackbar is anchored to the dialog window's decor view so it appears over
                // the dialog. Nothing is shown if the dialog or its window is null.
                dialog?.window?.decorView?.let { view ->
                    val tip = getString(R.string.battery_power_mode_dialog_general_volume_info_text)
                    Snackbar.make(view, tip, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Called when the dialog is cancelled, not when it is closed by the dismiss() in the save
     * handler. So onPowerModeChanged follows only a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Uses the settings type's equals. A change that was later reverted by hand counts as no
        // change only if equals compares field values.
        val hasChanges = originalSettings != editedSettings
        listener?.onPowerModeChanged(hasChanges, editedSettings)
    }

    /**
     * Integer division truncates. For example, 90_000 gives (1, minutes) and 59_999 gives (59,
     * seconds). Values under 1_000 give 0 seconds.
     */
    fun formatTimeout(timeout: Long): Pair<Long, String> {
        return if (timeout >= 60_000) {
            (timeout / 60_000) to getString(R.string.minutes_short)
        } else {
            (timeout / 1_000) to getString(R.string.seconds_short)
        }
    }

    /**
     * Sets every view from the given settings and attaches the change callbacks. It is called from
     * onViewCreated and again by the default button.
     */
    fun bindSettings(batteryPowerModeSettings: BatteryPowerModeSettings) {
        with(binding) {
            root.title = batteryPowerModeSettings.powerModeType.title
            // The Wi-Fi row is hidden on Android 10 (Q) and later.
            containerWifi.setVisibility(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.GONE else View.VISIBLE)
            containerBluetooth.setVisibility(if (Tools.Static.isBluetoothSettingUnsupported()) View.GONE else View.VISIBLE)
            containerBrightness.setVisibility(if (Tools.Static.isBrightnessSettingUnsupported()) View.GONE else View.VISIBLE)
            brightnessDivider.setVisibility(if (Tools.Static.isBrightnessSettingUnsupported()) View.GONE else View.VISIBLE)

            /* timeout bind */
            showScreenOffTimeout(batteryPowerModeSettings.screenOffTimeout)

            /* toggles bind */
            bindToggle(
                parameterView = bpmAutoBrightness,
                checked = batteryPowerModeSettings.isAutoBrightness
            ) { autoBrightness ->
                W1.r(this@BatteryPowerModeSetupDialog)
                // Besides recording the change, this shows the brightness overlay while
                // auto-brightness is on and hides it when off.
                editedSettings.isAutoBrightness = autoBrightness
                blockedBrightnessView.setVisibility(if (autoBrightness) View.VISIBLE else View.GONE)
            }

            bindToggle(
                parameterView = bpmSync,
                checked = batteryPowerModeSettings.isSyncOn
            ) { syncOn ->
                W1.r(this@BatteryPowerModeSetupDialog)
                editedSettings.isSyncOn = syncOn
            }

            bindToggle(
                parameterView = bpmHapticFeedback,
                checked = batteryPowerModeSettings.isHapticFeedback
            ) { hapticFeedback ->
                W1.r(this@BatteryPowerModeSetupDialog)
                editedSettings.isHapticFeedback = hapticFeedback
            }

            bindToggle(
                parameterView = bpmWifi,
                checked = batteryPowerModeSettings.isWifiOn
            ) { wifiOn ->
                W1.r(this@BatteryPowerModeSetupDialog)
                editedSettings.isWifiOn = wifiOn
            }

            bindToggle(
                parameterView = bpmBluetooth,
                checked = batteryPowerModeSettings.isBluetoothOn
            ) { bluetoothOn ->
                W1.r(this@BatteryPowerModeSetupDialog)
                editedSettings.isBluetoothOn = bluetoothOn
            }

            /* timeout slider bind */
            with(sliderScreenOffTimeout) {
                // With valueFrom 0 and valueTo size-1, each slider position is a list index. For
                // example, five timeouts give positions 0 to 4.
                valueFrom = 0f
                valueTo = (screenOffTimeouts.size - 1).toFloat()
                tickActiveTintList = ColorStateList.valueOf(FileSizeHelper.getColor2(R.color.slider_tick_color_active))
                tickInactiveTintList = ColorStateList.valueOf(FileSizeHelper.getColor2(R.color.slider_tick_color_inactive))
            }

            // indexOf returns -1 when the stored timeout is not in the list, and max clamps that
            // to 0, so the slider starts at the first entry. The labels still show the stored
            // timeout, and editedSettings keeps it until the slider is released.
            bindSlider(
                slider = sliderScreenOffTimeout,
                value = max(screenOffTimeouts.indexOf(batteryPowerModeSettings.screenOffTimeout).toFloat(), 0f),
                onChange = { value -> editedSettings.screenOffTimeout = screenOffTimeouts[value] },
                onSlide = { value -> showScreenOffTimeout(timeout = screenOffTimeouts[value]) }
            )

            /* other sliders bind */
            bindSlider(
                slider = sliderBrightness,
                value = batteryPowerModeSettings.brightnessPercent.toFloat(),
                onChange = { value -> editedSettings.brightnessPercent = value },
                onSlide = { value -> tvBrightnessValue.text = value.toString() }
            )

            // The single volume slider writes the same percent to the general, ring, notification
            // and music volumes.
            bindSlider(
                slider = sliderVolume,
                value = batteryPowerModeSettings.generalVolumePercent.toFloat(),
                onChange = { value ->
                    editedSettings.generalVolumePercent = value
                    editedSettings.volumeRingPercent = value
                    editedSettings.volumeNotificationPercent = value
                    editedSettings.volumeMusicPercent = value
                },
                onSlide = { value -> tvVolumeValue.text = value.toString() }
            )

            /* "brightness and volume" container bind */
            blockedBrightnessView.setVisibility(if (batteryPowerModeSettings.isAutoBrightness) View.VISIBLE else View.GONE)
            // The volume overlay is shown for every mode except NORMAL.
            blockedVolumeView.setVisibility(if (batteryPowerModeSettings.volumeMode == VolumeMode.NORMAL) View.GONE else View.VISIBLE)
            tvBrightnessValue.text = batteryPowerModeSettings.brightnessPercent.toString()
            tvVolumeValue.text = batteryPowerModeSettings.generalVolumePercent.toString()

            with(rgVolumeMode) {
                // This when has no else branch, so as an expression it compiles only while these
                // three branches cover every VolumeMode.
                val checkedId = when (batteryPowerModeSettings.volumeMode) {
                    VolumeMode.NORMAL -> R.id.rbNormalMode
                    VolumeMode.VIBRATION -> R.id.rbVibrationMode
                    VolumeMode.SILENT -> R.id.rbSilentMode
                }

                // The selection is checked before the listener is attached, so setting the initial
                // state does not go through VolumeModeCheckListener.
                check(checkedId)

                // The listener receives the dialog and the binding and handles later radio changes
                // itself.
                setOnCheckedChangeListener(VolumeModeCheckListener(this@BatteryPowerModeSetupDialog, binding))
            }
        }
    }

    /**
     * onChange fires once, when a touch ends. onSlide fires on every value change while the user
     * drags. Both receive the value truncated to Int.
     */
    fun bindSlider(
        slider: Slider,
        value: Float,
        onChange: (Int) -> Unit,
        onSlide: (Int) -> Unit
    ) {
        // The value is assigned before any listener from this call is added, so the initial
        // position triggers neither onChange nor onSlide.
        slider.value = value

        /* the final value is reported once the touch ends */
        val sliderChangeListener = object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // toInt truncates the Float. For example, 42.9 becomes 42. Whole-number slider
                // values convert exactly.
                onChange(slider.value.toInt())
            }
        }

        slider.addOnSliderTouchListener(sliderChangeListener)

        // The onSlide callback is handed to SliderValueListener, which the slider reports value
        // changes to.
        val sliderValueListener = SliderValueListener(onSlide)
        slider.addOnChangeListener(sliderValueListener)
    }

    fun bindToggle(
        parameterView: BatteryPowerModeParameterView,
        checked: Boolean,
        onChange: (Boolean) -> Unit
    ) {
        with(parameterView) {
            // The state is set before the listener is attached, so the initial check does not
            // write back into editedSettings.
            setChecked(checked)
            setOnCheckedChangeListener(onChange)
        }
    }

    /**
     * Updates only the number and unit labels from formatTimeout. It is used at bind time and
     * while sliding, and it never changes editedSettings.
     */
    fun showScreenOffTimeout(timeout: Long) {
        val (time, timeUnit) = formatTimeout(timeout = timeout)

        with(binding) {
            tvScreenOffTimeout.text = time.toString()
            tvScreenOffTimeoutSymbol.text = timeUnit
        }
    }
}
