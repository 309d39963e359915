/*
 * Holds the views of a battery settings layout in final fields so callers never look them up by
 * id. Apart from the root, a recommendation button and a toolbar, the fields come in four sets
 * sharing a prefix: a background View, an icon, a label, a switch and a slider. Only a constructor
 * is provided, so every view must be found before the binding exists, and getRoot returns the
 * stored coordinator layout.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.battery.BatteryCardSliderView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_battery_manage_state.xml</code>.
 */
public final class FragmentBatteryManageStateBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Typed as plain View like the other three background fields, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View maxChangeNotifyBg;

    @NonNull
    public final AppCompatImageView maxChangeNotifyIcon;

    @NonNull
    public final AppCompatTextView maxChangeNotifyLabel;

    @NonNull
    public final SwitchCompat maxChangeNotifySwitch;

    /**
     * One of four BatteryCardSliderView fields; code setting one set's slider has to use the
     * matching prefix, since the type alone does not tell the four apart.
     */
    @NonNull
    public final BatteryCardSliderView maxChargeSlider;

    @NonNull
    public final View minChangeNotifyBg;

    @NonNull
    public final AppCompatImageView minChangeNotifyIcon;

    @NonNull
    public final AppCompatTextView minChangeNotifyLabel;

    @NonNull
    public final SwitchCompat minChangeNotifySwitch;

    @NonNull
    public final BatteryCardSliderView minChargeSlider;

    /**
     * The only button in this binding, so no other field can be mistaken for it by type.
     */
    @NonNull
    public final AppCompatButton openRecommendationBtn;

    @NonNull
    public final View overcoolNotifyBg;

    @NonNull
    public final AppCompatImageView overcoolNotifyIcon;

    @NonNull
    public final AppCompatTextView overcoolNotifyLabel;

    @NonNull
    public final SwitchCompat overcoolNotifySwitch;

    @NonNull
    public final BatteryCardSliderView overcoolSlider;

    @NonNull
    public final View overheatNotifyBg;

    @NonNull
    public final AppCompatImageView overheatNotifyIcon;

    @NonNull
    public final AppCompatTextView overheatNotifyLabel;

    @NonNull
    public final SwitchCompat overheatNotifySwitch;

    @NonNull
    public final BatteryCardSliderView overheatSlider;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Twenty-three positional parameters in alphabetical order, with four of each per-set type
     * (View, AppCompatImageView, AppCompatTextView, SwitchCompat, BatteryCardSliderView); a swap
     * within a type compiles, so callers must keep this exact order, e.g. the fifth argument is
     * maxChargeSlider and the tenth minChargeSlider.
     */
    public FragmentBatteryManageStateBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View maxChangeNotifyBg,
            @NonNull AppCompatImageView maxChangeNotifyIcon,
            @NonNull AppCompatTextView maxChangeNotifyLabel,
            @NonNull SwitchCompat maxChangeNotifySwitch,
            @NonNull BatteryCardSliderView maxChargeSlider,
            @NonNull View minChangeNotifyBg,
            @NonNull AppCompatImageView minChangeNotifyIcon,
            @NonNull AppCompatTextView minChangeNotifyLabel,
            @NonNull SwitchCompat minChangeNotifySwitch,
            @NonNull BatteryCardSliderView minChargeSlider,
            @NonNull AppCompatButton openRecommendationBtn,
            @NonNull View overcoolNotifyBg,
            @NonNull AppCompatImageView overcoolNotifyIcon,
            @NonNull AppCompatTextView overcoolNotifyLabel,
            @NonNull SwitchCompat overcoolNotifySwitch,
            @NonNull BatteryCardSliderView overcoolSlider,
            @NonNull View overheatNotifyBg,
            @NonNull AppCompatImageView overheatNotifyIcon,
            @NonNull AppCompatTextView overheatNotifyLabel,
            @NonNull SwitchCompat overheatNotifySwitch,
            @NonNull BatteryCardSliderView overheatSlider,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.maxChangeNotifyBg = maxChangeNotifyBg;
        this.maxChangeNotifyIcon = maxChangeNotifyIcon;
        this.maxChangeNotifyLabel = maxChangeNotifyLabel;
        this.maxChangeNotifySwitch = maxChangeNotifySwitch;
        this.maxChargeSlider = maxChargeSlider;
        this.minChangeNotifyBg = minChangeNotifyBg;
        this.minChangeNotifyIcon = minChangeNotifyIcon;
        this.minChangeNotifyLabel = minChangeNotifyLabel;
        this.minChangeNotifySwitch = minChangeNotifySwitch;
        this.minChargeSlider = minChargeSlider;
        this.openRecommendationBtn = openRecommendationBtn;
        this.overcoolNotifyBg = overcoolNotifyBg;
        this.overcoolNotifyIcon = overcoolNotifyIcon;
        this.overcoolNotifyLabel = overcoolNotifyLabel;
        this.overcoolNotifySwitch = overcoolNotifySwitch;
        this.overcoolSlider = overcoolSlider;
        this.overheatNotifyBg = overheatNotifyBg;
        this.overheatNotifyIcon = overheatNotifyIcon;
        this.overheatNotifyLabel = overheatNotifyLabel;
        this.overheatNotifySwitch = overheatNotifySwitch;
        this.overheatSlider = overheatSlider;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
