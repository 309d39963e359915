package code.ui.main_optimization.battery._self;

import code.ui._base.ActivityHost;
import code.utils.interfaces.DialogType;

import java.util.ArrayList;

/**
 * View for the main battery screen: shows scan results or an empty state and hides loading.
 */
public interface BatteryFragmentView extends ActivityHost {
    /**
     * drainingApps is a raw ArrayList, so its element type is not checked at compile time.
     */
    void showScanResult(DialogType dialogType, ArrayList drainingApps, String flurryEventName);
    void showEmptyState();
    void hideLoading();
}
