/*
 * Lets a clear-cache host handle gesture dispatches through its own progress method.
 */
package com.belreren.clear_cache_accessibility_service

/**
 * The host of a clear-cache run: it is told the cleaned sizes and the current item after each
 * step.
 */
interface ClearCacheAccessibilityListener : GestureActionHandler, ClearCacheListener {

    fun progressServiceClearCacheOperation(xClick: Long, yClick: Long, maxSlabWay: Long, currentNode: Any)

    /**
     * Arguments pass on in order: startDelayMillis as xClick, durationMillis as yClick,
     * durationDeltaMillis as maxSlabWay, and path as currentNode.
     */
    override fun dispatchPath(startDelayMillis: Long, durationMillis: Long, durationDeltaMillis: Long, path: Any) =
        progressServiceClearCacheOperation(startDelayMillis, durationMillis, durationDeltaMillis, path)
}
