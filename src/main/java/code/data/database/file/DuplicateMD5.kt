/*
 * Holds an MD5 string paired with a Long count.
 */
package code.data.database.file

data class DuplicateMD5(val md5: String, val count: Long)
