/*
 * Lists the clean-up screens that can be opened directly, and allTargets holds every entry in
 * declared order.
 */
package code.utils.consts

/**
 * Clean-up screens a notification or intent can open (NAVIGATE_TO). The order is the one
 * OptimizationFragment.navigationFor matches by ordinal.
 */
enum class NavigateTarget {
    CLEAR_APP_DATA,
    CLEAR_LARGEST_FILES,
    CLEAR_TRASH_BIN,
    CLEAR_DUPLICATE_FILES,
    CLEAR_SCREENSHOTS,
    CLEAR_DOWNLOADS,
    CLEAR_APK_FILES,
    /**
     * New targets belong at the end, because moving an entry changes the ordinals matched
     * elsewhere.
     */
    CLEAR_UNUSED_APPS;

    companion object {
        val allTargets: List<NavigateTarget> = entries
    }
}
