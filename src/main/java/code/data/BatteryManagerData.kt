/*
 * Bundles draining apps, battery info and status data behind IBatteryManagerData; empty() sets all
 * three to null.
 */
package code.data

data class BatteryManagerData(
	override val drainingApps: List<BatteryDrainingApp>?,
	override val batteryInfo: BatteryInfoData?,
	override val batteryStatusData: BatterStatusData?
) :
	IBatteryManagerData {
	companion object {
		fun empty(): BatteryManagerData {
			return BatteryManagerData(null, null, null)
		}
	}

	/**
	 * Ignores batteryStatusData, so an empty() instance is never full.
	 */
	val isFull: Boolean
		get() = drainingApps != null && batteryInfo != null
}
