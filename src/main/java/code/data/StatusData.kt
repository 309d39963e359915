/*
 * Implementers decide how lastUpdateDate relates to the two freshness checks.
 */
package code.data

/**
 * Last update time plus flags for whether the data is current or expired.
 */
interface StatusData {
    val lastUpdateDate: Long

    fun hasActualData(): Boolean

    val isDataExpired: Boolean
}
