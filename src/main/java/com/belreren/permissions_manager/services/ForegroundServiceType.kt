/*
 * Names the library's two foreground services; each entry identifies one service to the host.
 */
package com.belreren.permissions_manager.services

/**
 * The library's foreground services; the host gives each its notification id and notification.
 */
enum class ForegroundServiceType {
    PERMISSIONS_CHECK,
    PERMISSIONS_OVERLAY
}
