/*
 * Immutable battery result holding a minute count plus an optional temperature and charge.
 */
package code.data;

public final class BatteryActionValue extends OptimizationActionValue {

    private final int minutes;

    /**
     * Temperature and charge are boxed and may be null, while minutes is a primitive that always
     * holds a number.
     */
    private final Float temperature;

    private final Integer charge;

    public BatteryActionValue(int minutes, Float temperature, Integer charge) {
        super(null);
        this.minutes = minutes;
        this.temperature = temperature;
        this.charge = charge;
    }

    public final Integer getCharge() {
        return this.charge;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final Float getTemperature() {
        return this.temperature;
    }
}
