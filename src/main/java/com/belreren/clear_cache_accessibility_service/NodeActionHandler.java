package com.belreren.clear_cache_accessibility_service;

import java.util.List;

public interface NodeActionHandler extends AccessibilityHost {
    /**
     * Adds node lookup and gesture dispatch by node id.
     */
    Object findNodes(String text, List nodes);

    long getNodeId(Object node);

    void dispatchGesture(long nodeId, long startDelayMillis, long durationMillis, Object phase);
}
