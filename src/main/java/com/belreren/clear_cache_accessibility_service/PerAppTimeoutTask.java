/*
 * Timer task that logs a per-app timeout and asks the service to open the next app with the flag
 * set to true; unlike the emergency back tasks, it does not check isTaskFinished first.
 */
package com.belreren.clear_cache_accessibility_service;

import java.util.TimerTask;

public final class PerAppTimeoutTask extends TimerTask {
    public final ClearCacheAccessibilityService service;

    public PerAppTimeoutTask(ClearCacheAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ClearCacheHelpers.AccessibilityUtils.INSTANCE.logError(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService.Companion),
                "timeOutPerAppRunnable need open next app\n");
        service.openNextApp(true);
    }
}
