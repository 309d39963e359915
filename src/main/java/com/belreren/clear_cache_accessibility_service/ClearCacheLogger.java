/*
 * Receives one named event with a single key and value pair.
 */
package com.belreren.clear_cache_accessibility_service;

public interface ClearCacheLogger {
    void logEvent(String name, String key, String value);
}
