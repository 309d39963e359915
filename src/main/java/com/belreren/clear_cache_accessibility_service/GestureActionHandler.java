package com.belreren.clear_cache_accessibility_service;

public interface GestureActionHandler extends AccessibilityHost {
    /**
     * Path gesture with start delay, duration and duration delta, in milliseconds.
     */
    void dispatchPath(long startDelayMillis, long durationMillis, long durationDeltaMillis, Object path);
}
