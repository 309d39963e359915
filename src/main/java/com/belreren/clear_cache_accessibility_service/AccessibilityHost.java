/*
 * Gives access to a Context, the root node, node descriptions and a reset.
 */
package com.belreren.clear_cache_accessibility_service;

import android.content.Context;

public interface AccessibilityHost {
    Context getContext();

    NotificationParams getRootNode();

    String describe(Object node);

    void reset();
}
