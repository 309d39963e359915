/*
 * Runnable that sleeps for delayMillis on the thread running it and then calls action; runDelayed
 * starts one on a fresh thread. Any throwable from action is logged, not propagated.
 */
package com.belreren.clear_cache_accessibility_service

import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils

internal class DelayedTask(
    val delayMillis: Long,
    val action: () -> Unit,
) : Runnable {

    override fun run() {
        try {
            AccessibilityUtils.sleep2(delayMillis)
            this.action()
        } catch (t: Throwable) {
            AccessibilityUtils.logErrorWithException(
                tag = ClearCacheAccessibilityService::class.java.simpleName,
                message ="runDelayed error: ",
                throwable = t
            )
        }
    }
}
