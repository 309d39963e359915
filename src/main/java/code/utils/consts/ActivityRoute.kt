/*
 * Pairs each screen started for a result with its request code. Entries are looked up by code when
 * results arrive.
 */
package code.utils.consts

/**
 * Request codes of the activities the app starts for a result.
 */
enum class ActivityRoute(@JvmField val requestCode: Int) {
    /**
     * -1 stands for no route.
     */
    EMPTY(-1),
    MAIN_ACTIVITY(1001),
    SAVE_LOCK_APPS_PARAMETERS(1002),
    RESTORE_PASSWORD(1003),
    MANUAL_STOP_APP_SETTINGS(1004),
    RATE_APP_GOOGLE_PLAY(1005),
    IMAGE_VIEWER_ACTIVITY(1006),
    MANAGE_APP_DATA_ACTIVITY(1007),
    CHANGE_PERMISSIONS(1008),
    PIP_HINT_ACCESSIBILITY_ACTIVITY(1009);

    /**
     * Same value as requestCode.
     */
    val code: Int get() = requestCode
}
