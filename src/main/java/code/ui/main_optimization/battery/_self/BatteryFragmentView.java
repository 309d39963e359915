package code.ui.main_optimization.battery._self;

import code.ui._base.ActivityHost;
import code.data.OptionsMenuItem;
import code.utils.interfaces.DialogType;

import java.util.ArrayList;

/**
 * View contract for the main battery screen. The presenter drives it to show a scan result in a
 * dialog of a given type and to navigate either to the default route or to the action route.
 */
public interface BatteryFragmentView extends ActivityHost {
    /**
     * drainingApps holds the menu items to offer.
     */
    void showScanResult(DialogType dialogType, ArrayList<OptionsMenuItem> drainingApps, String flurryEventName);
    void navigateToDefault();
    void navigateToAction();
}
