package com.belreren.clear_cache_accessibility_service;

public interface NodeActionHandler extends AccessibilityHost {
    /**
     * Adds progress dispatch for a force-stop step.
     */
    void dispatchGesture(long nodeId, long startDelayMillis, long durationMillis, Object phase);
}
