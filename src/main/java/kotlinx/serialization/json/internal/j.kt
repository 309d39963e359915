/*
 * Holds one table, filled once when the object is first used.
 */
package kotlinx.serialization.json.internal

// Token class of each JSON character below '~': 0 other, 1 quote, 2 backslash, 3 whitespace,
// 4 comma, 5 colon, 6 '{', 7 '}', 8 '[', 9 ']', 127 invalid control character.
object j {
    @JvmField
    val b: ByteArray = ByteArray(126).also { table ->
        for (code in 0..0x20) table[code] = 127
        // Runs after the loop above so whitespace overrides its invalid mark.
        for (code in intArrayOf(0x09, 0x0a, 0x0d, 0x20)) table[code] = 3
        table[','.code] = 4
        table[':'.code] = 5
        table['{'.code] = 6
        table['}'.code] = 7
        table['['.code] = 8
        table[']'.code] = 9
        table['"'.code] = 1
        table['\\'.code] = 2
    }
}
