/*
 * Every part is nullable, so callers must handle each one being absent on its own.
 */
package code.data

/**
 * Groups battery status, battery info and the list of draining apps.
 */
interface IBatteryManagerData {
    val batteryStatusData: BatterStatusData?

    val batteryInfo: BatteryInfoData?

    val drainingApps: List<BatteryDrainingApp>?
}
