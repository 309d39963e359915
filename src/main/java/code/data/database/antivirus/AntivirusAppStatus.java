/*
 * Each status carries a fixed integer from 0 to 3, read with getValue, for storing scan results.
 */
package code.data.database.antivirus;

/**
 * Scan status of an app, stored in virus_threat.status.
 */
public enum AntivirusAppStatus {
    STATUS_NO_SCAN(0),
    STATUS_SAFE(1),
    STATUS_NOT_SAFE(2),
    STATUS_NO_DATA(3);

    private final int value;

    AntivirusAppStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
