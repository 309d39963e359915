/*
 * Timer task that runs only while the clear-cache task is unfinished. It sends the service back to
 * the app, then arms a second fallback that runs two seconds later.
 */
package com.belreren.clear_cache_accessibility_service;

import java.util.Timer;
import java.util.TimerTask;

public final class FirstEmergencyBackTask extends TimerTask {
    public final ClearCacheAccessibilityService service;

    public FirstEmergencyBackTask(ClearCacheAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ClearCacheAccessibilityService.Companion companion = ClearCacheAccessibilityService.Companion;
        ClearCacheHelpers.AccessibilityUtils.INSTANCE.logError(TagProvider.DefaultImpls.getTag(companion), "firstEmergencyBackToAppTimer run()");
        ClearCacheAccessibilityService service = this.service;
        // Once the task is finished nothing is done and no second timer is set.
        if (ClearCacheAccessibilityService.isTaskFinished(service)) {
            return;
        }
        ClearCacheAccessibilityService.goBackToApp(service);
        ClearCacheHelpers.AccessibilityUtils.INSTANCE.logDebug(TagProvider.DefaultImpls.getTag(companion), "runSecondEmergencyBackToAppTimer()");
        // Any timer already held in emergencyTimer is cancelled before a new one replaces it, so
        // at most one emergency timer stays pending; its task runs after 2000 ms.
        Timer emergencyTimer = service.emergencyTimer;
        if (emergencyTimer != null) {
            emergencyTimer.cancel();
        }
        (service.emergencyTimer = new Timer()).schedule(new SecondEmergencyBackTask(service), 2000L);
    }
}
