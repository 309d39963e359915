/*
 * Stores a mode and a target. run never checks the mode and always casts b to
 * NotificationCollectorMonitorService, so any other target throws ClassCastException.
 */
package androidx.activity;

import code.jobs.services.NotificationCollectorMonitorService;

/**
 * Mode 2: runs on its own thread and ends the monitoring of service b once it has run long enough.
 */
public final class m implements Runnable {
    private final int a;
    private final Object b;

    public m(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public void run() {
        ((NotificationCollectorMonitorService) b).stopMonitoring();
    }
}
