/*
 * Provides info panel text with a mutable hidden flag, and defines equality, hashing and text form
 * over both text and isHidden.
 */
package code.list.item

import code.data.InfoPanelData

class ThreatInfo(
    override val text: String
) : InfoPanelData {
    override var isHidden: Boolean = false

    /**
     * Since isHidden is mutable and part of equals and hashCode, changing it alters both while the
     * object may sit in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreatInfo) return false

        if (text != other.text) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields as 31 times the text hash plus the flag's hash.
        var result = text.hashCode()
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThreatInfo(text=$text, isHidden=$isHidden)"
    }
}
