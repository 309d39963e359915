/*
 * A single static helper with no instances.
 */
package androidx.navigation;

import android.app.AlarmManager;

public final class D {
    private D() {
    }

    // Tick interval of the remaining VPN work timer: every minute when less than a day is left,
    // otherwise every hour.
    public static long b(int days) {
        // Example: 0 days, or any negative count, gives 60000; 1 day or more gives
        // AlarmManager.INTERVAL_HOUR.
        return days < 1 ? 60_000L : AlarmManager.INTERVAL_HOUR;
    }
}
