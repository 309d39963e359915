/*
 * Holds one mutable battery snapshot, pairing each raw reading with its display string and keeping
 * separate peak values for discharging and charging current and consumption.
 */
package code.data

import code.utils.tools.BatteryChargeInfo
import code.utils.tools.BatteryHealth
import code.utils.tools.PowerSource

/**
 * Temperature and its formatted text are the only nullable readings; isUseCelsiusUnit stores the
 * unit choice next to them.
 */
data class BatteryInfoData(
	var percent: Int,
	var capacity: Int,
	var technology: String,
	var health: BatteryHealth,
	var status: BatteryChargeInfo,
	var powerSource: PowerSource,
	var temperature: Float?,
	var formattedTemperature: String?,
	var voltage: Float,
	var formattedVoltage: String,
	var currentNow: Float,
	var formattedCurrentNow: String,
	var consumption: Float,
	var formattedConsumption: String,
	var temperatureMax: Float,
	var voltageMax: Float,
	var dischargeCurrentNowMax: Float,
	var chargingCurrentNowMax: Float,
	var dischargeConsumptionMax: Float,
	var chargingConsumptionMax: Float,
	var isUseCelsiusUnit: Boolean
)
