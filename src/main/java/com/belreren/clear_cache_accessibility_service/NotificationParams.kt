/*
 * Immutable notification settings: id, channel name and group.
 */
package com.belreren.clear_cache_accessibility_service

data class NotificationParams(val id: Int, val channelName: String, val group: String)
