package code.data;

import java.util.List;

/**
 * Groups battery status, battery info and the list of draining apps.
 */
public interface IBatteryManagerData {
    BatterStatusData getBatteryStatusData();

    BatteryInfoData getBatteryInfo();

    List<BatteryDrainingApp> getDrainingApps();
}
