/*
 * A five-value state enum used both for the whole protection screen and for each scan category
 * row.
 */
package code.ui.main_protection._self

/**
 * State of the protection screen and of each scan category, in the order the screen's branches
 * use: not scanned, scanning, threats found, antivirus database out of date, safe.
 */
enum class ProtectionType {
    INACTIVE,
    PENDING,
    ALLOWED,
    NEED_UPDATE_DB,
    NOT_ALLOWED
}
