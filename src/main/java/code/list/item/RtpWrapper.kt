/*
 * Wraps an RtpDB record with optional unsafe and safe threat type lists, both null by default,
 * plus ignored and removed flags that default to false.
 */
package code.list.item

import code.data.ThreatType
import code.data.database.antivirus.RtpDB

data class RtpWrapper(
    val rtp: RtpDB,
    val listUnSafe: List<ThreatType> ?= null,
    val listSafe: List<ThreatType> ?= null,
    val ignored: Boolean = false,
    val removed: Boolean = false
) : ItemMarker()
