/*
 * A four-value enum; because the values travel by name, renaming a constant changes what the
 * receiving screen must match.
 */
package code.ui.main_protection._self

/**
 * What the protection screen opens once the ad step before it is over, passed by name through
 * the disable-ads screen.
 */
enum class ContinuationLogic {
    ANTIVIRUS_RESULTS,
    VULNERABILITIES,
    CONFIDENTIALITY,
    VIRUS
}
