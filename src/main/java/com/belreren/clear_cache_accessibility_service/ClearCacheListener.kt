/*
 * Lets ClearCacheTask describe a run's item by asking the host for the item's package name.
 */
package com.belreren.clear_cache_accessibility_service

/**
 * The host of a clear-cache or force-stop run (the screen that queued the apps), as ClearCacheTask
 * sees it: describe gives an item's package.
 */
interface ClearCacheListener : AccessibilityHost {

    fun getItemPackage(item: Any?): String

    /** Clears the host's mark that a run is going on. */
    fun resetFlag()

    /**
     * Whatever getItemPackage returns for the item becomes its description.
     */
    override fun describe(node: Any?): String = getItemPackage(node)
}
