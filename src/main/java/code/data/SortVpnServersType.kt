/*
 * Two sort criteria. byName returns the entry whose name matches exactly, or null.
 */
package code.data

enum class SortVpnServersType {
    NAME, PING;

    companion object {
        fun byName(value: String) = entries.firstOrNull { it.name == value }
    }
}
