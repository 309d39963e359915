/*
 * Binds a screen with two groups of battery controls, one tied to a battery level slider and one
 * to start and end times, plus mode views, switching views, dividers, permission and scanning
 * views and a charging switch row. Every field is final and set once in the constructor, the only
 * way to build it, so the caller must supply all twenty-nine views already found and in the
 * declared order. getRoot returns the stored ConstraintLayout; nothing here checks for null.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.BlockedView;
import code.ui.widget.battery.BatteryCardHeaderSwitchView;
import code.ui.widget.battery.BatteryCardSliderView;
import code.ui.widget.battery.BatteryPowerModeSwitchingView;
import code.ui.widget.battery.BatteryPowerModeView;
import code.ui.widget.battery.BatteryScheduleTimeView;
import code.ui.widget.common.DummyWithImageView;
import code.ui.widget.optimization.statusView.ScanningStatusView;

/**
 * View binding for <code>fragment_battery_tab_operating_modes.xml</code>.
 */
public final class FragmentBatteryOperatingModesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionPermissionButton;

    @NonNull
    public final BatteryCardSliderView autoModeBatteryLevelSlider;

    /**
     * One of two BlockedView fields, with scheduleModeBlockedView the other; only the prefix tells
     * which group each belongs to.
     */
    @NonNull
    public final BlockedView autoModeBlockedView;

    /**
     * Shares BatteryCardHeaderSwitchView with batteryScheduleModeSwitch, so the two are
     * interchangeable by type and must be passed in the right slot.
     */
    @NonNull
    public final BatteryCardHeaderSwitchView batteryAutoModeSwitch;

    @NonNull
    public final BatteryScheduleTimeView batteryEndTime;

    /**
     * First of four BatteryPowerModeView fields (Current, Max, Sleep, Smart); code driving them by
     * type alone cannot tell them apart.
     */
    @NonNull
    public final BatteryPowerModeView batteryModeCurrent;

    @NonNull
    public final BatteryPowerModeView batteryModeMax;

    @NonNull
    public final BatteryPowerModeView batteryModeSleep;

    @NonNull
    public final BatteryPowerModeView batteryModeSmart;

    @NonNull
    public final BatteryCardHeaderSwitchView batteryScheduleModeSwitch;

    @NonNull
    public final BatteryScheduleTimeView batteryStartTime;

    /**
     * A plain View, reachable only through View methods unless cast.
     */
    @NonNull
    public final View blockView;

    /**
     * First of four BatteryPowerModeSwitchingView fields, alongside the BatteryLow, OutsidePeriod
     * and WithinPeriod switching views.
     */
    @NonNull
    public final BatteryPowerModeSwitchingView bpmSwitchBatteryCharged;

    @NonNull
    public final BatteryPowerModeSwitchingView bpmSwitchBatteryLow;

    @NonNull
    public final BatteryPowerModeSwitchingView bpmSwitchOutsidePeriod;

    @NonNull
    public final BatteryPowerModeSwitchingView bpmSwitchWithinPeriod;

    /**
     * The only NestedScrollView here; the root is a ConstraintLayout, so this is an inner scroll
     * container, not the value getRoot returns.
     */
    @NonNull
    public final NestedScrollView contentView;

    /**
     * Five divider fields are plain Views, three with the Automatic suffix and two with Scheduled;
     * all share a type, so only the order of the constructor arguments decides which is which.
     */
    @NonNull
    public final View dividerAutomatic1;

    @NonNull
    public final View dividerAutomatic2;

    @NonNull
    public final View dividerAutomatic3;

    @NonNull
    public final View dividerScheduled1;

    @NonNull
    public final View dividerScheduled2;

    /**
     * A LinearLayoutCompat stored apart from the switch and title in the same naming group, so
     * callers can reach the container and its children separately.
     */
    @NonNull
    public final LinearLayoutCompat llTurnOffModeWhenCharging;

    @NonNull
    public final DummyWithImageView needPermissionsView;

    @NonNull
    public final ScanningStatusView scanningView;

    @NonNull
    public final BlockedView scheduleModeBlockedView;

    @NonNull
    public final SwitchCompat turnOffModeWhenChargingSwitch;

    @NonNull
    public final AppCompatTextView turnOffModeWhenChargingTitleSwitch;

    /**
     * Twenty-nine positional parameters in alphabetical order; many share a type (four
     * BatteryPowerModeView, four BatteryPowerModeSwitchingView, five plain divider Views, two
     * BlockedView, two BatteryScheduleTimeView), so a swap compiles and silently binds the wrong
     * view, e.g. passing batteryStartTime where batteryEndTime goes.
     */
    public FragmentBatteryOperatingModesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionPermissionButton,
            @NonNull BatteryCardSliderView autoModeBatteryLevelSlider,
            @NonNull BlockedView autoModeBlockedView,
            @NonNull BatteryCardHeaderSwitchView batteryAutoModeSwitch,
            @NonNull BatteryScheduleTimeView batteryEndTime,
            @NonNull BatteryPowerModeView batteryModeCurrent,
            @NonNull BatteryPowerModeView batteryModeMax,
            @NonNull BatteryPowerModeView batteryModeSleep,
            @NonNull BatteryPowerModeView batteryModeSmart,
            @NonNull BatteryCardHeaderSwitchView batteryScheduleModeSwitch,
            @NonNull BatteryScheduleTimeView batteryStartTime,
            @NonNull View blockView,
            @NonNull BatteryPowerModeSwitchingView bpmSwitchBatteryCharged,
            @NonNull BatteryPowerModeSwitchingView bpmSwitchBatteryLow,
            @NonNull BatteryPowerModeSwitchingView bpmSwitchOutsidePeriod,
            @NonNull BatteryPowerModeSwitchingView bpmSwitchWithinPeriod,
            @NonNull NestedScrollView contentView,
            @NonNull View dividerAutomatic1,
            @NonNull View dividerAutomatic2,
            @NonNull View dividerAutomatic3,
            @NonNull View dividerScheduled1,
            @NonNull View dividerScheduled2,
            @NonNull LinearLayoutCompat llTurnOffModeWhenCharging,
            @NonNull DummyWithImageView needPermissionsView,
            @NonNull ScanningStatusView scanningView,
            @NonNull BlockedView scheduleModeBlockedView,
            @NonNull SwitchCompat turnOffModeWhenChargingSwitch,
            @NonNull AppCompatTextView turnOffModeWhenChargingTitleSwitch) {
        this.rootView = rootView;
        this.actionPermissionButton = actionPermissionButton;
        this.autoModeBatteryLevelSlider = autoModeBatteryLevelSlider;
        this.autoModeBlockedView = autoModeBlockedView;
        this.batteryAutoModeSwitch = batteryAutoModeSwitch;
        this.batteryEndTime = batteryEndTime;
        this.batteryModeCurrent = batteryModeCurrent;
        this.batteryModeMax = batteryModeMax;
        this.batteryModeSleep = batteryModeSleep;
        this.batteryModeSmart = batteryModeSmart;
        this.batteryScheduleModeSwitch = batteryScheduleModeSwitch;
        this.batteryStartTime = batteryStartTime;
        this.blockView = blockView;
        this.bpmSwitchBatteryCharged = bpmSwitchBatteryCharged;
        this.bpmSwitchBatteryLow = bpmSwitchBatteryLow;
        this.bpmSwitchOutsidePeriod = bpmSwitchOutsidePeriod;
        this.bpmSwitchWithinPeriod = bpmSwitchWithinPeriod;
        this.contentView = contentView;
        this.dividerAutomatic1 = dividerAutomatic1;
        this.dividerAutomatic2 = dividerAutomatic2;
        this.dividerAutomatic3 = dividerAutomatic3;
        this.dividerScheduled1 = dividerScheduled1;
        this.dividerScheduled2 = dividerScheduled2;
        this.llTurnOffModeWhenCharging = llTurnOffModeWhenCharging;
        this.needPermissionsView = needPermissionsView;
        this.scanningView = scanningView;
        this.scheduleModeBlockedView = scheduleModeBlockedView;
        this.turnOffModeWhenChargingSwitch = turnOffModeWhenChargingSwitch;
        this.turnOffModeWhenChargingTitleSwitch = turnOffModeWhenChargingTitleSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root with no lookup, so it is the same object on every call.
        return rootView;
    }
}
