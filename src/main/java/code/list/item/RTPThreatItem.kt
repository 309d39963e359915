/*
 * Pairs an RTPThreat with flags marking it as safe and as ignored.
 */
package code.list.item

import code.data.RTPThreat

data class RTPThreatItem(
    val threat: RTPThreat,
    val isSafe: Boolean,
    val isIgnored: Boolean
)
