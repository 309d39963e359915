/*
 * Holds table names as constants; RTP names the table the 3-to-4 migration alters.
 */
package code.data.database

object DataBaseHelper {
    object Table {
        const val RTP = "rtp"
    }
}
