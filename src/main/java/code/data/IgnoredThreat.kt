/*
 * Threat subtype whose subclasses must convert themselves into an IgnoredThreatsDB record.
 */
package code.data

import code.data.database.antivirus.IgnoredThreatsDB

abstract class IgnoredThreat(override val type: ThreatType): Threat(type) {
	abstract fun toIgnoreDB(): IgnoredThreatsDB
}
