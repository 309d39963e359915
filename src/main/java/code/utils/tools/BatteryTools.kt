/*
 * Reads battery state from the sticky battery-changed broadcast and from the BatteryManager
 * service, and converts raw platform values into app units and enums. Most getters catch any
 * Throwable, log it, and return a marker value (0, -1, UNKNOWN, null or Float.MIN_VALUE) instead
 * of throwing. Temperature readings are pushed into a shared LiveData whose forever-observer,
 * registered when the object first initializes, runs the overheat and overcool alerts.
 * getBatteryCurrentNow2 takes its sign from getBatteryStatus, and getOriginalFullCapacity2
 * combines getCurrentCapacity2 with getPercent2.
 */
package code.utils.tools

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.AppSettings
import code.utils.AppState
import code.utils.GeneralUtils
import code.utils.GeneralUtils.formatDecimal
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1
import kotlin.math.abs
import code.utils.FileSizeHelper

object BatteryTools : TaggedMarker {
    /**
     * These limits on the absolute raw current choose the divisor in getBatteryCurrentNow2; values
     * between them are divided by 1000.
     */
    const val LOW_CURRENT_LIMIT: Long = 5000 // до 5 мА
    const val HIGH_CURRENT_LIMIT: Long = 50_000_000 // від 50 А

    /**
     * TemperatureAlertAction observes this forever, so the observer is never removed and runs for
     * every posted value.
     */
    val temperature = MutableLiveData<Float>()

    init {
        // Кожне нове значення температури перевіряється на перегрів/переохолодження
        temperature.observeForever(TemperatureAlertAction)
    }

    fun getBatteryIntent(): Intent? {
        // Called without a receiver to obtain the battery-changed intent that the health, status,
        // temperature and voltage readers query; the result may be null.
        return Tools.Static.registerReceiver(app = AppState.AppProvider.app, receiver = null, Intent.ACTION_BATTERY_CHANGED)
    }

    fun getCurrentCapacity2(): Int {
        try {
            val value = AppState.AppProvider.batteryManager
                ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)

            // Divides the charge counter by 1000, so 3,000,000 becomes 3000; a missing manager or
            // a zero reading yields 0.
            return if (value == null || value == 0) 0 else value / 1000
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! getCurrentCapacity()", e)
        }

        return 0
    }

    // --- Battery health
    fun getBatteryHealth(): BatteryHealth {
        try {
            // A missing intent gives null and an absent extra gives -1, and both fall through to
            // UNKNOWN.
            return when (getBatteryIntent()?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
                BatteryManager.BATTERY_HEALTH_COLD -> BatteryHealth.COLD
                BatteryManager.BATTERY_HEALTH_DEAD -> BatteryHealth.DEAD
                BatteryManager.BATTERY_HEALTH_GOOD -> BatteryHealth.GOOD
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> BatteryHealth.OVERHEAT
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> BatteryHealth.OVER_VOLTAGE
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> BatteryHealth.UNSPECIFIED_FAILURE
                else -> BatteryHealth.UNKNOWN
            }
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! getHealthBySystem()", e)
        }

        return BatteryHealth.UNKNOWN
    }

    // --- Battery status ---
    fun getBatteryStatus(): BatteryChargeInfo {
        try {
            val status = getBatteryIntent()?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            return statusFromCode(status)
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! getStatus()", e)
        }

        return BatteryChargeInfo.UNKNOWN
    }

    /**
     * Maps null and any unlisted code to UNKNOWN.
     */
    fun statusFromCode(code: Int?): BatteryChargeInfo =
        when (code) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryChargeInfo.CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryChargeInfo.DISCHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryChargeInfo.FULL
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryChargeInfo.NOT_CHARGING
            else -> BatteryChargeInfo.UNKNOWN
        }

    // --- Temperature ---
    fun getTemperature2(): Float? = try {
        getTemperatureFrom(getBatteryIntent()).also {
            // Posting the value notifies TemperatureAlertAction; this runs off the main thread.
            temperature.postValue(it)
        }
    } catch (e: Throwable) {
        Tools.Static.logE(getTAG(), "ERROR!!! getTemperature()", e)
        null
    }

    fun getTemperatureFrom(intent: Intent?): Float? = try {
        // -2732 is only the default for an absent extra and is treated as no reading; other values
        // are divided by ten, so 325 becomes 32.5.
        val raw = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -2732)
        if (raw != null && raw != -2732) raw / 10f else null
    } catch (e: Throwable) {
        Tools.Static.logE(getTAG(), "ERROR!!! getTemperatureFrom()", e); null
    }

    // --- Voltage ---
    fun getVoltage2(): Float = try {
        // A value of -1 or a missing intent yields Float.MIN_VALUE as the no-reading marker; a
        // reading of 4200 becomes 4.2.
        getBatteryIntent()?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            ?.let { if (it != -1) it / 1000f else Float.MIN_VALUE } ?: Float.MIN_VALUE
    } catch (e: Throwable) {
        Tools.Static.logE(getTAG(), "ERROR!!! getVoltage()", e); Float.MIN_VALUE
    }

    /**
     * Returns the number text and the unit label as a pair. For example, 30 with Fahrenheit
     * selected becomes 86, and precision 2 builds the pattern "0.##", which shows at most two
     * decimals.
     */
    fun formatTemperature(precision: Int, temperature: Float): Pair<String, String> {
        var temperatureToShow = temperature
        val temperatureUnits: String
        if (AppSettings.useCelsius().value) {
            temperatureUnits = FileSizeHelper.getString(R.string.celsius)
        } else {
            temperatureUnits = FileSizeHelper.getString(R.string.fahrenheit)
            temperatureToShow = temperatureToShow * 9 / 5 + 32
        }
        val decimalPlaces = if (precision > 0) {
            "0." + "#".repeat(precision)
        } else {
            "0"
        }
        val temperatureValue: String = formatDecimal(pattern = decimalPlaces, temperatureToShow)
        return temperatureValue to temperatureUnits
    }

    // --- Battery current (мА) ---
    fun getBatteryCurrentNow2(): Float {
        try {
            var result: Float = Float.MIN_VALUE

            // 1. Поточне значення струму
            val rawValue =
                (AppState.AppProvider.batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    ?: Int.MIN_VALUE)

            if (rawValue != Int.MIN_VALUE) {
                // 2. Визначаємо напрям струму через статус
                val sign: Int = when (getBatteryStatus()) {
                    BatteryChargeInfo.CHARGING -> +1
                    BatteryChargeInfo.DISCHARGING -> -1
                    BatteryChargeInfo.FULL -> -1
                    BatteryChargeInfo.NOT_CHARGING -> +1
                    BatteryChargeInfo.UNKNOWN -> -1
                }

                // The sign of the raw value is dropped here, so only the status decides direction.
                val absValue = abs(rawValue).toLong()

                // 4. Ділимо на залежний коефіцієнт
                val current = absValue / (
                        when {
                            absValue < LOW_CURRENT_LIMIT -> 1f
                            absValue > HIGH_CURRENT_LIMIT -> 1_000_000f
                            else -> 1_000f
                        }
                        ) * sign

                result = current // (mA)
            }

            return result
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! getBatteryCurrentNow()", e)
        }

        return Float.MIN_VALUE
    }

    @SuppressLint("PrivateApi")
    fun getOriginalFullCapacity2(): Int {
        try {
            // Reads the rated capacity by reflection on the platform's internal PowerProfile
            // class; any failure here lands in the catch and returns 0.
            val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            val constructor = powerProfileClass.getConstructor(Context::class.java)
            val instance = constructor.newInstance(AppState.AppProvider.app)
            val capacityMethod = powerProfileClass.getMethod("getBatteryCapacity")
            val adaptiveCapacity = capacityMethod.invoke(instance) as Double
            // Estimates full charge from the current charge and percentage: 1500 at 50% gives
            // 3000, which wins over a profile value of 2800. Otherwise the profile value is
            // returned, truncated to Int.
            val currentPercent = getCurrentCapacity2() * 100 / getPercent2()
            return if (adaptiveCapacity < currentPercent) currentPercent else adaptiveCapacity.toInt()
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! getOriginalFullCapacity()", e)
            return 0
        }
    }

    fun getPercent2(): Int {
        try {
            // -1 marks a missing manager or a failed call.
            return AppState.AppProvider.batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! getPercent()", e)
        }

        return -1
    }

    /**
     * The body is empty; calling it forces the object to initialize, which registers the
     * temperature observer.
     */
    @Keep
    fun init() {
    }

    override fun getTAG(): String = W1.r(this)
}
