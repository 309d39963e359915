/*
 * An enum of the rows the protection screen shows, with TOTAL last.
 */
package code.ui.main_protection._self

/**
 * A row of the protection screen: the three threat categories, then the whole scan.
 */
enum class ScanCategory {
    VULNERABILITY,
    CONFIDENTIALITY,
    VIRUS,
    TOTAL
}
