/*
 * Forwards error broadcasts to the controller's listener and ignores every other action. A missing
 * tag becomes "ClearCacheAccessibilityService", a missing message "!!ERROR" and a missing
 * description an empty string. With no listener set, the event is only logged.
 */
package com.belreren.clear_cache_accessibility_service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils

class ErrorReceiver(private val controller: ClearCacheTask) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask),"onErrorAccessibilityServiceBroadcast onReceive()")
            if (intent.action != "ACTION_SEND_ERROR") return
            val tag = intent.getStringExtra("EXTRA_TAG") ?: "ClearCacheAccessibilityService"
            val message = intent.getStringExtra("EXTRA_ERROR_MESSAGE") ?: "!!ERROR"
            val description = intent.getStringExtra("EXTRA_ERROR_DESCRIPTION") ?: ""
            AccessibilityUtils.logInfo(TagProvider.DefaultImpls.getTag(ClearCacheTask),"listener=${controller.listener}")
            controller.listener?.logEvent(tag, message, description)
        }
    }
