/*
 * Holds references to the views of dialog_fragment_battery_power_mode_setup, rooted in an
 * ExpandableBottomSheetDialogLayout. These are five BatteryPowerModeParameterView items, three
 * Slider controls, four text views, a RadioGroup, a RecyclerView, two buttons, and several
 * containers and plain View elements. The class does no lookup of its own: the constructor takes
 * every view already resolved and stores it in a public final field, and getRoot returns the root.
 * Each reference is set once and never reassigned, so all fields stay bound to the same views for
 * the life of the instance.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.battery.BatteryPowerModeParameterView;
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;

import com.google.android.material.slider.Slider;

/**
 * View binding for <code>dialog_fragment_battery_power_mode_setup.xml</code>.
 */
public final class BatteryPowerModeSetupBinding implements ViewBinding {
    @NonNull
    public final ExpandableBottomSheetDialogLayout rootView;

    /**
     * Typed as plain View, so only View methods are reachable through blockedBrightnessView,
     * blockedVolumeView and brightnessDivider without a cast.
     */
    @NonNull
    public final View blockedBrightnessView;

    @NonNull
    public final View blockedVolumeView;

    /**
     * All five bpm fields share the BatteryPowerModeParameterView type, so the same handling code
     * can be applied to each of them.
     */
    @NonNull
    public final BatteryPowerModeParameterView bpmAutoBrightness;

    @NonNull
    public final BatteryPowerModeParameterView bpmBluetooth;

    @NonNull
    public final BatteryPowerModeParameterView bpmHapticFeedback;

    @NonNull
    public final BatteryPowerModeParameterView bpmSync;

    @NonNull
    public final BatteryPowerModeParameterView bpmWifi;

    @NonNull
    public final View brightnessDivider;

    @NonNull
    public final AppCompatButton btnByDefault;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final LinearLayoutCompat containerBluetooth;

    @NonNull
    public final ConstraintLayout containerBrightness;

    @NonNull
    public final ConstraintLayout containerVolumeHeader;

    @NonNull
    public final FrameLayout containerVolumeTitle;

    @NonNull
    public final LinearLayoutCompat containerWifi;

    /**
     * As a RadioGroup, rgVolumeMode allows at most one of its RadioButton children to be checked
     * at a time.
     */
    @NonNull
    public final RadioGroup rgVolumeMode;

    @NonNull
    public final RecyclerView rvScreenOffTimeout;

    /**
     * These are Material Components Slider controls, each holding a float value bounded by its own
     * from and to range.
     */
    @NonNull
    public final Slider sliderBrightness;

    @NonNull
    public final Slider sliderScreenOffTimeout;

    @NonNull
    public final Slider sliderVolume;

    @NonNull
    public final AppCompatTextView tvBrightnessValue;

    @NonNull
    public final AppCompatTextView tvScreenOffTimeout;

    @NonNull
    public final AppCompatTextView tvScreenOffTimeoutSymbol;

    @NonNull
    public final AppCompatTextView tvVolumeValue;

    /**
     * Parameters follow the field declaration order and are assigned one to one. Several share a
     * type, such as btnByDefault and btnSave or the three Slider arguments, so a call with two of
     * them swapped still compiles but binds the wrong views.
     */
    public BatteryPowerModeSetupBinding(@NonNull ExpandableBottomSheetDialogLayout rootView,
            @NonNull View blockedBrightnessView,
            @NonNull View blockedVolumeView,
            @NonNull BatteryPowerModeParameterView bpmAutoBrightness,
            @NonNull BatteryPowerModeParameterView bpmBluetooth,
            @NonNull BatteryPowerModeParameterView bpmHapticFeedback,
            @NonNull BatteryPowerModeParameterView bpmSync,
            @NonNull BatteryPowerModeParameterView bpmWifi,
            @NonNull View brightnessDivider,
            @NonNull AppCompatButton btnByDefault,
            @NonNull AppCompatButton btnSave,
            @NonNull LinearLayoutCompat containerBluetooth,
            @NonNull ConstraintLayout containerBrightness,
            @NonNull ConstraintLayout containerVolumeHeader,
            @NonNull FrameLayout containerVolumeTitle,
            @NonNull LinearLayoutCompat containerWifi,
            @NonNull RadioGroup rgVolumeMode,
            @NonNull RecyclerView rvScreenOffTimeout,
            @NonNull Slider sliderBrightness,
            @NonNull Slider sliderScreenOffTimeout,
            @NonNull Slider sliderVolume,
            @NonNull AppCompatTextView tvBrightnessValue,
            @NonNull AppCompatTextView tvScreenOffTimeout,
            @NonNull AppCompatTextView tvScreenOffTimeoutSymbol,
            @NonNull AppCompatTextView tvVolumeValue) {
        this.rootView = rootView;
        this.blockedBrightnessView = blockedBrightnessView;
        this.blockedVolumeView = blockedVolumeView;
        this.bpmAutoBrightness = bpmAutoBrightness;
        this.bpmBluetooth = bpmBluetooth;
        this.bpmHapticFeedback = bpmHapticFeedback;
        this.bpmSync = bpmSync;
        this.bpmWifi = bpmWifi;
        this.brightnessDivider = brightnessDivider;
        this.btnByDefault = btnByDefault;
        this.btnSave = btnSave;
        this.containerBluetooth = containerBluetooth;
        this.containerBrightness = containerBrightness;
        this.containerVolumeHeader = containerVolumeHeader;
        this.containerVolumeTitle = containerVolumeTitle;
        this.containerWifi = containerWifi;
        this.rgVolumeMode = rgVolumeMode;
        this.rvScreenOffTimeout = rvScreenOffTimeout;
        this.sliderBrightness = sliderBrightness;
        this.sliderScreenOffTimeout = sliderScreenOffTimeout;
        this.sliderVolume = sliderVolume;
        this.tvBrightnessValue = tvBrightnessValue;
        this.tvScreenOffTimeout = tvScreenOffTimeout;
        this.tvScreenOffTimeoutSymbol = tvScreenOffTimeoutSymbol;
        this.tvVolumeValue = tvVolumeValue;
    }

    /**
     * Declared with the ExpandableBottomSheetDialogLayout return type rather than View, so callers
     * can use that layout's own methods without casting.
     */
    @Override
    @NonNull
    public ExpandableBottomSheetDialogLayout getRoot() {
        return rootView;
    }
}
