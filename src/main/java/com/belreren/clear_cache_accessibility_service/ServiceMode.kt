/*
 * Defines a plain enum with no fields or behaviour; callers switch on its four constants.
 */
package com.belreren.clear_cache_accessibility_service

/**
 * What the accessibility service is set to do: nothing while it is off (DISABLED) or idle
 * (ENABLED), or clear caches or force-stop apps.
 */
enum class ServiceMode {
    DISABLED,
    ENABLED,
    CLEAR_CACHE_ACTION,
    FORCE_STOP_ACTION
}
