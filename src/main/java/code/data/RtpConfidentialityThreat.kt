/*
 * Groups real-time protection threats with a safety flag and title text.
 */
package code.data

data class RtpConfidentialityThreat(
	val isSafe: Boolean,
	val list: List<RTPThreat>,
	val titleText: String,
)
