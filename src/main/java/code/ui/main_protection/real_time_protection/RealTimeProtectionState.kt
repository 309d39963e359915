/*
 * onSettingsClick shows SCANNING while loading, then SUCCESS even when loading fails.
 */
package code.ui.main_protection.real_time_protection

/**
 * The panel the real-time protection screen shows: the scan animation, the permission request or
 * the list of checked apps.
 */
enum class RealTimeProtectionState {
    SCANNING,
    NEED_PERMISSIONS,
    SUCCESS
}
