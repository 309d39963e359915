/*
 * Wraps the battery info tab's layout in one object that holds a typed reference to the root and
 * to each of its 31 child views, so callers reach views through fields instead of repeated
 * lookups. inflate builds the hierarchy from R.layout.fragment_battery_tab_info and hands it to
 * bind, and bind may also be called directly on a view already inflated from the same layout. bind
 * resolves every id in a fixed order and either returns a fully populated binding or throws, so a
 * binding it returns never has a missing view. The constructor only stores references and performs
 * no checks of its own.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.battery.BatteryInfoParameterView;
import code.ui.widget.battery.BatteryStatusParameterView;
import code.ui.widget.common.DummyWithImageView;
import code.ui.widget.optimization.statusView.ScanningStatusView;
import code.ui.widget.progress.ArcProgressView;

/**
 * View binding for <code>fragment_battery_tab_info.xml</code>.
 */
public final class FragmentBatteryTabInfoBinding implements ViewBinding {
    /**
     * The hierarchy's root, returned by getRoot. bind fills it by casting the view it receives, so
     * the layout's top element must be a ConstraintLayout or a subclass. Otherwise bind fails with
     * ClassCastException, and only after all child lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionPermissionButton;

    @NonNull
    public final NestedScrollView contentView;

    @NonNull
    public final CardView drainingAppsCard;

    /**
     * Declared with the framework ListView type, unlike the AppCompat widgets around it. bind's
     * assignment casts whatever view carries this id, so the layout element must be a ListView or
     * a subclass.
     */
    @NonNull
    public final ListView drainingAppsListView;

    @NonNull
    public final DummyWithImageView needPermissionsView;

    @NonNull
    public final AppCompatButton openDrainingAppsButton;

    @NonNull
    public final AppCompatButton openStatusButton;

    @NonNull
    public final ScanningStatusView scanningView;

    @NonNull
    public final AppCompatTextView tvCapacity;

    /**
     * BatteryInfoParameterView is the type of four fields. If two of their ids were swapped in the
     * layout, bind would still succeed, because it cannot tell them apart by type, and the mistake
     * would only appear as wrong content.
     */
    @NonNull
    public final BatteryInfoParameterView batteryAmperage;

    /**
     * Typed as plain View, so any widget class under this id satisfies bind. The other two divider
     * fields follow the same rule.
     */
    @NonNull
    public final View batteryAmperageDivider;

    @NonNull
    public final ArcProgressView batteryArcProgress;

    @NonNull
    public final BatteryInfoParameterView batteryPowerConsumption;

    @NonNull
    public final View batteryPowerConsumptionDivider;

    @NonNull
    public final BatteryInfoParameterView batteryTemperature;

    @NonNull
    public final BatteryInfoParameterView batteryVoltage;

    @NonNull
    public final View batteryVoltageDivider;

    /**
     * The three BatteryStatusParameterView fields share one class, so a swapped id among them
     * binds without error, just as with the parameter views above.
     */
    @NonNull
    public final BatteryStatusParameterView bspCurrentMaxCapacity;

    @NonNull
    public final BatteryStatusParameterView bspLostCapacity;

    @NonNull
    public final BatteryStatusParameterView bspMaxOriginalCapacity;

    @NonNull
    public final LinearLayout containerCapacity;

    /**
     * tvBatteryHealthPercent and tvBatteryHealthPercentValue are distinct ids looked up
     * separately. bind requires both, so removing either one from the layout makes bind throw.
     */
    @NonNull
    public final AppCompatTextView tvBatteryHealthPercent;

    @NonNull
    public final AppCompatTextView tvBatteryHealthPercentValue;

    @NonNull
    public final AppCompatTextView tvBatteryHealthStatus;

    @NonNull
    public final AppCompatTextView tvBatteryHealthValue;

    @NonNull
    public final AppCompatTextView tvBatteryPowerSourceValue;

    @NonNull
    public final AppCompatTextView tvBatteryStatusValue;

    @NonNull
    public final AppCompatTextView tvBatteryTypeValue;

    @NonNull
    public final AppCompatTextView tvCapacitySymbol;

    @NonNull
    public final AppCompatTextView tvHealStatusInfo;

    @NonNull
    public final AppCompatTextView tvStatusHolder;

    public FragmentBatteryTabInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionPermissionButton,
            @NonNull NestedScrollView contentView,
            @NonNull CardView drainingAppsCard,
            @NonNull ListView drainingAppsListView,
            @NonNull DummyWithImageView needPermissionsView,
            @NonNull AppCompatButton openDrainingAppsButton,
            @NonNull AppCompatButton openStatusButton,
            @NonNull ScanningStatusView scanningView,
            @NonNull AppCompatTextView tvCapacity,
            @NonNull BatteryInfoParameterView batteryAmperage,
            @NonNull View batteryAmperageDivider,
            @NonNull ArcProgressView batteryArcProgress,
            @NonNull BatteryInfoParameterView batteryPowerConsumption,
            @NonNull View batteryPowerConsumptionDivider,
            @NonNull BatteryInfoParameterView batteryTemperature,
            @NonNull BatteryInfoParameterView batteryVoltage,
            @NonNull View batteryVoltageDivider,
            @NonNull BatteryStatusParameterView bspCurrentMaxCapacity,
            @NonNull BatteryStatusParameterView bspLostCapacity,
            @NonNull BatteryStatusParameterView bspMaxOriginalCapacity,
            @NonNull LinearLayout containerCapacity,
            @NonNull AppCompatTextView tvBatteryHealthPercent,
            @NonNull AppCompatTextView tvBatteryHealthPercentValue,
            @NonNull AppCompatTextView tvBatteryHealthStatus,
            @NonNull AppCompatTextView tvBatteryHealthValue,
            @NonNull AppCompatTextView tvBatteryPowerSourceValue,
            @NonNull AppCompatTextView tvBatteryStatusValue,
            @NonNull AppCompatTextView tvBatteryTypeValue,
            @NonNull AppCompatTextView tvCapacitySymbol,
            @NonNull AppCompatTextView tvHealStatusInfo,
            @NonNull AppCompatTextView tvStatusHolder) {
        this.rootView = rootView;
        this.actionPermissionButton = actionPermissionButton;
        this.contentView = contentView;
        this.drainingAppsCard = drainingAppsCard;
        this.drainingAppsListView = drainingAppsListView;
        this.needPermissionsView = needPermissionsView;
        this.openDrainingAppsButton = openDrainingAppsButton;
        this.openStatusButton = openStatusButton;
        this.scanningView = scanningView;
        this.tvCapacity = tvCapacity;
        this.batteryAmperage = batteryAmperage;
        this.batteryAmperageDivider = batteryAmperageDivider;
        this.batteryArcProgress = batteryArcProgress;
        this.batteryPowerConsumption = batteryPowerConsumption;
        this.batteryPowerConsumptionDivider = batteryPowerConsumptionDivider;
        this.batteryTemperature = batteryTemperature;
        this.batteryVoltage = batteryVoltage;
        this.batteryVoltageDivider = batteryVoltageDivider;
        this.bspCurrentMaxCapacity = bspCurrentMaxCapacity;
        this.bspLostCapacity = bspLostCapacity;
        this.bspMaxOriginalCapacity = bspMaxOriginalCapacity;
        this.containerCapacity = containerCapacity;
        this.tvBatteryHealthPercent = tvBatteryHealthPercent;
        this.tvBatteryHealthPercentValue = tvBatteryHealthPercentValue;
        this.tvBatteryHealthStatus = tvBatteryHealthStatus;
        this.tvBatteryHealthValue = tvBatteryHealthValue;
        this.tvBatteryPowerSourceValue = tvBatteryPowerSourceValue;
        this.tvBatteryStatusValue = tvBatteryStatusValue;
        this.tvBatteryTypeValue = tvBatteryTypeValue;
        this.tvCapacitySymbol = tvCapacitySymbol;
        this.tvHealStatusInfo = tvHealStatusInfo;
        this.tvStatusHolder = tvStatusHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root on every call, never a new view, so repeated calls yield the
        // identical instance.
        return rootView;
    }

    @NonNull
    public static FragmentBatteryTabInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that match it.
        // Attaching is always refused here and done by hand below, so the inflated root, not the
        // parent, is what inflate returns and what becomes rootView.
        View root = inflater.inflate(R.layout.fragment_battery_tab_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so an exception for a missing view leaves the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBatteryTabInfoBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Labeled block: every failed lookup breaks out to the throw below, while a complete run
        // returns from inside the block, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, and that order decides
            // which id is reported. For example, with both contentView and tvStatusHolder absent,
            // the break at contentView fires first and the message names contentView only.
            id = R.id.actionPermissionButton;
            // findChildViewById searches among rootView's descendants, and its result is cast to
            // the declared type at this assignment. A view of another class under this id
            // therefore throws ClassCastException here instead of reaching the null check.
            AppCompatButton actionPermissionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionPermissionButton == null) {
                break missingId;
            }

            id = R.id.contentView;
            NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.drainingAppsCard;
            CardView drainingAppsCard = ViewBindings.findChildViewById(rootView, id);
            if (drainingAppsCard == null) {
                break missingId;
            }

            id = R.id.drainingAppsListView;
            ListView drainingAppsListView = ViewBindings.findChildViewById(rootView, id);
            if (drainingAppsListView == null) {
                break missingId;
            }

            id = R.id.needPermissionsView;
            DummyWithImageView needPermissionsView = ViewBindings.findChildViewById(rootView, id);
            if (needPermissionsView == null) {
                break missingId;
            }

            id = R.id.openDrainingAppsButton;
            AppCompatButton openDrainingAppsButton = ViewBindings.findChildViewById(rootView, id);
            if (openDrainingAppsButton == null) {
                break missingId;
            }

            id = R.id.openStatusButton;
            AppCompatButton openStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (openStatusButton == null) {
                break missingId;
            }

            id = R.id.scanningView;
            ScanningStatusView scanningView = ViewBindings.findChildViewById(rootView, id);
            if (scanningView == null) {
                break missingId;
            }

            id = R.id.tvCapacity;
            AppCompatTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.batteryAmperage;
            BatteryInfoParameterView batteryAmperage = ViewBindings.findChildViewById(rootView, id);
            if (batteryAmperage == null) {
                break missingId;
            }

            id = R.id.batteryAmperageDivider;
            View batteryAmperageDivider = ViewBindings.findChildViewById(rootView, id);
            if (batteryAmperageDivider == null) {
                break missingId;
            }

            id = R.id.batteryArcProgress;
            ArcProgressView batteryArcProgress = ViewBindings.findChildViewById(rootView, id);
            if (batteryArcProgress == null) {
                break missingId;
            }

            id = R.id.batteryPowerConsumption;
            BatteryInfoParameterView batteryPowerConsumption = ViewBindings.findChildViewById(rootView, id);
            if (batteryPowerConsumption == null) {
                break missingId;
            }

            id = R.id.batteryPowerConsumptionDivider;
            View batteryPowerConsumptionDivider = ViewBindings.findChildViewById(rootView, id);
            if (batteryPowerConsumptionDivider == null) {
                break missingId;
            }

            id = R.id.batteryTemperature;
            BatteryInfoParameterView batteryTemperature = ViewBindings.findChildViewById(rootView, id);
            if (batteryTemperature == null) {
                break missingId;
            }

            id = R.id.batteryVoltage;
            BatteryInfoParameterView batteryVoltage = ViewBindings.findChildViewById(rootView, id);
            if (batteryVoltage == null) {
                break missingId;
            }

            id = R.id.batteryVoltageDivider;
            View batteryVoltageDivider = ViewBindings.findChildViewById(rootView, id);
            if (batteryVoltageDivider == null) {
                break missingId;
            }

            id = R.id.bspCurrentMaxCapacity;
            BatteryStatusParameterView bspCurrentMaxCapacity = ViewBindings.findChildViewById(rootView, id);
            if (bspCurrentMaxCapacity == null) {
                break missingId;
            }

            id = R.id.bspLostCapacity;
            BatteryStatusParameterView bspLostCapacity = ViewBindings.findChildViewById(rootView, id);
            if (bspLostCapacity == null) {
                break missingId;
            }

            id = R.id.bspMaxOriginalCapacity;
            BatteryStatusParameterView bspMaxOriginalCapacity = ViewBindings.findChildViewById(rootView, id);
            if (bspMaxOriginalCapacity == null) {
                break missingId;
            }

            id = R.id.containerCapacity;
            LinearLayout containerCapacity = ViewBindings.findChildViewById(rootView, id);
            if (containerCapacity == null) {
                break missingId;
            }

            id = R.id.tvBatteryHealthPercent;
            AppCompatTextView tvBatteryHealthPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryHealthPercent == null) {
                break missingId;
            }

            id = R.id.tvBatteryHealthPercentValue;
            AppCompatTextView tvBatteryHealthPercentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryHealthPercentValue == null) {
                break missingId;
            }

            id = R.id.tvBatteryHealthStatus;
            AppCompatTextView tvBatteryHealthStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryHealthStatus == null) {
                break missingId;
            }

            id = R.id.tvBatteryHealthValue;
            AppCompatTextView tvBatteryHealthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryHealthValue == null) {
                break missingId;
            }

            id = R.id.tvBatteryPowerSourceValue;
            AppCompatTextView tvBatteryPowerSourceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryPowerSourceValue == null) {
                break missingId;
            }

            id = R.id.tvBatteryStatusValue;
            AppCompatTextView tvBatteryStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryStatusValue == null) {
                break missingId;
            }

            id = R.id.tvBatteryTypeValue;
            AppCompatTextView tvBatteryTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTypeValue == null) {
                break missingId;
            }

            id = R.id.tvCapacitySymbol;
            AppCompatTextView tvCapacitySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacitySymbol == null) {
                break missingId;
            }

            id = R.id.tvHealStatusInfo;
            AppCompatTextView tvHealStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHealStatusInfo == null) {
                break missingId;
            }

            id = R.id.tvStatusHolder;
            AppCompatTextView tvStatusHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusHolder == null) {
                break missingId;
            }

            // Reached only when all 31 lookups found a view. The root cast happens last, so a
            // wrong root type is detected only after every child id has resolved.
            return new FragmentBatteryTabInfoBinding((ConstraintLayout) rootView,
                    actionPermissionButton, contentView, drainingAppsCard, drainingAppsListView,
                    needPermissionsView, openDrainingAppsButton, openStatusButton, scanningView,
                    tvCapacity, batteryAmperage, batteryAmperageDivider, batteryArcProgress,
                    batteryPowerConsumption, batteryPowerConsumptionDivider, batteryTemperature,
                    batteryVoltage, batteryVoltageDivider, bspCurrentMaxCapacity, bspLostCapacity,
                    bspMaxOriginalCapacity, containerCapacity, tvBatteryHealthPercent,
                    tvBatteryHealthPercentValue, tvBatteryHealthStatus, tvBatteryHealthValue,
                    tvBatteryPowerSourceValue, tvBatteryStatusValue, tvBatteryTypeValue,
                    tvCapacitySymbol, tvHealStatusInfo, tvStatusHolder);
        }
        // Turns the numeric id back into its resource name, of the form package:id/entry, so the
        // message shows a readable id such as one ending in id/tvStatusHolder instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws NullPointerException and never returns null, so a caller of bind or
        // inflate gets either a complete binding or this exception naming the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
