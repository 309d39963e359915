/*
 * Immutable optimization result holding the app count fixed when it is built.
 */
package code.data;

public final class AccelerationActionValue extends OptimizationActionValue {

    private final int appsCount;

    public AccelerationActionValue(int appsCount) {
        super(null);
        this.appsCount = appsCount;
    }

    public final int getAppsCount() {
        return this.appsCount;
    }
}
