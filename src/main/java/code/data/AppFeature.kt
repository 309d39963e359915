/*
 * Declares the app's features and groups them by tab through four read-only lists in the companion
 * object. Which tab a feature belongs to is decided only by these lists, not by the comment it
 * sits under, and each list keeps declaration order.
 */
package code.data

enum class AppFeature {
    // Optimization tab
    CLEAR_CACHE,
    RUNNING_APPS,
    BATTERY,
    BATTERY_DRAINING_APP,
    APP_DATA,
    LARGEST_FILES,
    TRASH_BIN,
    DUPLICATE_FILES,
    SCREENSHOTS,
    DOWNLOADS,
    CLEAR_APK_FILES,
    UNUSED_APPS,

    //Protection tab
    ANTIVIRUS,
    NOTIFICATIONS_BLOCKER,
    APP_LOCK,
    REAL_TIME_PROTECTION,

    // VPN tab
    VPN,

    // More tab
    SMART_PANEL,
    FILE_MANAGER,
    FILE_PC_MANAGER;

    companion object {

        /**
         * The list is built once when the companion initializes, and listOf gives a read-only
         * List, so callers cannot add or remove features.
         */
        val optimizationTabFeatures = listOf(
            CLEAR_CACHE,
            RUNNING_APPS,
            BATTERY,
            APP_DATA,
            LARGEST_FILES,
            TRASH_BIN,
            DUPLICATE_FILES,
            SCREENSHOTS,
            DOWNLOADS,
            CLEAR_APK_FILES,
            UNUSED_APPS,
        )

        val protectionTabFeatures = listOf(
            ANTIVIRUS,
            NOTIFICATIONS_BLOCKER,
            APP_LOCK,
            REAL_TIME_PROTECTION
        )

        /**
         * This list holds a single entry, which keeps the VPN tab in the same list form as the
         * other tabs.
         */
        val vpnTabFeatures = listOf(
            VPN
        )

        val moreTabFeatures = listOf(
            SMART_PANEL,
            FILE_MANAGER,
            FILE_PC_MANAGER
        )
    }
}
