package com.belreren.clear_cache_accessibility_service;

import java.util.List;

public interface GestureActionHandler extends AccessibilityHost {
    /**
     * Node lookup by package, and a node's size.
     */
    Object findNodes(String text, List<Object> nodes);

    long getNodeId(Object node);

    /**
     * Path gesture with start delay, duration and duration delta, in milliseconds.
     */
    void dispatchPath(long startDelayMillis, long durationMillis, long durationDeltaMillis, Object path);
}
