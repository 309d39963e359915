/*
 * Last fallback timer task: while the clear-cache task is still unfinished, it sends the service
 * back to the app once more and schedules nothing further.
 */
package com.belreren.clear_cache_accessibility_service;

import java.util.TimerTask;

public final class SecondEmergencyBackTask extends TimerTask {
    public final ClearCacheAccessibilityService service;

    public SecondEmergencyBackTask(ClearCacheAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ClearCacheHelpers.AccessibilityUtils.INSTANCE.logError(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService.Companion),
                "secondEmergencyBackToAppTimer run()");
        ClearCacheAccessibilityService service = this.service;
        // Checked again because the task may have finished in the two seconds since the first
        // fallback scheduled this one.
        if (ClearCacheAccessibilityService.isTaskFinished(service)) {
            return;
        }
        ClearCacheAccessibilityService.goBackToApp(service);
    }
}
