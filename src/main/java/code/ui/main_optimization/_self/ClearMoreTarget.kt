/*
 * Enumerates follow-up screens whose names travel as strings and come back through fromName.
 */
package code.ui.main_optimization._self

/**
 * Screens the optimization tab continues to after the disable-ads screen returns. The order is
 * the one OptimizationFragment dispatches on.
 */
enum class ClearMoreTarget {
    ACCELERATION,
    BATTERY,
    CLEAN,
    APP_DATA,
    LARGE_FILE,
    TRASH_BIN,
    DUPLICATES,
    SCREENSHOTS,
    DOWNLOADS,
    APKS,
    UNUSED_APPS;

    companion object {
        /**
         * valueOf is case-sensitive and throws IllegalArgumentException for an unknown name.
         */
        fun fromName(name: String): ClearMoreTarget = valueOf(name)
    }
}
