package com.belreren.clear_cache_accessibility_service

/**
 * The sender of the "ACTION_SEND_ERROR" broadcast (AccessibilityUtils.sendErrorBroadcast); it
 * names its log tag.
 */
internal object ErrorSender : TagProvider
