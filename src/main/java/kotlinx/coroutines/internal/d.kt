/*
 * Single shared marker, recognised by identity, not by any field.
 */
package kotlinx.coroutines.internal

object d {
    // Stands in place of a segment once the list is closed.
    @JvmField
    val a = Any()
}
