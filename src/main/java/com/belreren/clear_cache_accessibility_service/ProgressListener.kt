/*
 * Routes progress for a force-stop host through the gesture callback: each dispatchGesture call is
 * passed to onProgress unchanged, with its arguments in the same order.
 */
package com.belreren.clear_cache_accessibility_service

/**
 * The host of a force-stop run: it is told the counts and the current item after each step.
 */
interface ProgressListener : NodeActionHandler, ClearCacheListener {

    fun onProgress(id: Long, usedTried: Long, maxTries: Long, processInfo: Any)

    override fun dispatchGesture(nodeId: Long, startDelayMillis: Long, durationMillis: Long, phase: Any) =
        onProgress(nodeId, startDelayMillis, durationMillis, phase)
}
