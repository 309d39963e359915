/*
 * Plain constants with no data; declaration order fixes each one's ordinal.
 */
package code.ui.main_protection.notifications_blocker._base

/**
 * Which app list a blocker screen edits: PRIMARY the grouped apps, SECONDARY the hidden apps.
 */
enum class NotificationsBlockerListMode {
    PRIMARY,
    SECONDARY
}
