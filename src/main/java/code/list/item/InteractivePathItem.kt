/*
 * A named path entry. Equality and hashing use the path alone, so entries with the same path but
 * different names collide in sets and maps.
 */
package code.list.item

data class InteractivePathItem(val name: String, val path: String) {
    // Items are identified by their path only
    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && other::class.java == this::class.java
                && path == (other as InteractivePathItem).path)
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
