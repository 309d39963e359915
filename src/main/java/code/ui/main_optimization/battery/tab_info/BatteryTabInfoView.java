/*
 * Extends the battery base view with four display calls a presenter uses to show draining apps,
 * battery info, battery status and whether the device is charging.
 */
package code.ui.main_optimization.battery.tab_info;

import code.data.BatterStatusData;
import code.data.BatteryDrainingApp;
import code.data.BatteryInfoData;
import code.ui.main_optimization.battery._base.BatteryBaseView;

import java.util.List;

public interface BatteryTabInfoView extends BatteryBaseView {

    void showDrainingApps(List<BatteryDrainingApp> drainingApps);

    void showBatteryInfo(BatteryInfoData batteryInfoData);

    void showBatteryStatus(BatterStatusData batteryStatus);

    void showChargingState(boolean isCharging);
}
