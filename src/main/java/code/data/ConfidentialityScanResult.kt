/*
 * Holds the totals and found threats from a confidentiality scan, all empty by default.
 */
package code.data

data class ConfidentialityScanResult(
        val countAll: Int = 0,
        val countFound: Int = 0,
        val list: List<ConfidentialityThreat> = listOf())
